/*
 * Keeps a rolling list of real-time heart-rate points keyed by x value. addData appends a point
 * only if no stored point shares its x, while addData1 replaces such a point in place; appending
 * trims the oldest entries once the size passes 15. getHeartRateBeans pads the stored list to 15
 * before returning it.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.util.ArrayList;

public class BRealTimeHeartRateOutBean extends BaseBean {

    public ArrayList<BRealTimeHeartRateBean> getHeartRateBeans()
    {
        // An empty list gets 15 points built with (0, 60, "00:00"), except the 15th, which uses 65
        // in place of 60.
        if (heartRateBeans.size() <= 0){
            for (int i = 0; i < 15; i++) {
                heartRateBeans.add(new BRealTimeHeartRateBean(0, i == 14 ? 65 : 60, "00:00" ));
            }


        }else if (heartRateBeans.size() > 0 && heartRateBeans.size() < 15){
            // pad up to 15 entries
            for (int i = heartRateBeans.size(); i < 15; i++) {
                // For example, 4 stored points get 11 added, giving 15; the padding stays in the
                // field, so this getter changes state.
                heartRateBeans.add(new BRealTimeHeartRateBean(0, 60, "00:00" ));
            }

        }
        return heartRateBeans;
    }

    public void setHeartRateBeans(ArrayList<BRealTimeHeartRateBean> heartRateBeans)
    {
        this.heartRateBeans = heartRateBeans;
    }

    /**
     * Starts empty; setHeartRateBeans must get a non-null list, since getHeartRateBeans and the
     * add path call methods on the field directly.
     */
    private ArrayList<BRealTimeHeartRateBean> heartRateBeans = new ArrayList<>();

    public void addData(BRealTimeHeartRateBean bRealTimeHeartRateBean)
    {
        // A point whose x is already stored is dropped, and the existing point is kept.
        if (idAddListData(bRealTimeHeartRateBean)){
            heartRateBeans.add(bRealTimeHeartRateBean);

            // Removing index 0 drops the oldest point: a full list of 15 plus one new point
            // becomes 16, then 15 again.
            while (heartRateBeans.size() > 15) {
                heartRateBeans.remove(0);
            }

        }
    }

    private boolean idAddListData(BRealTimeHeartRateBean bRealTimeHeartRateBean)
    {
        if ((heartRateBeans != null) && heartRateBeans.size() > 0){
            for (BRealTimeHeartRateBean bRealTimeHeartRateBeanChild : heartRateBeans)  {
                if (bRealTimeHeartRateBeanChild.getxValue().equals(bRealTimeHeartRateBean.getxValue()))   {
                    return false;
                }

            }
        }

        return true;
    }

    public void addData1(BRealTimeHeartRateBean bRealTimeHeartRateBean)
    {
        if (idAddListData1(bRealTimeHeartRateBean)){
            heartRateBeans.add(bRealTimeHeartRateBean);

            while (heartRateBeans.size() > 15) {
                heartRateBeans.remove(0);
            }

        }
    }

    // replaces an entry with the same x value in place; returns true only if none exists
    private boolean idAddListData1(BRealTimeHeartRateBean bRealTimeHeartRateBean)
    {
        if ((heartRateBeans != null) && heartRateBeans.size() > 0){
            // Scanning from the end means that, if several points share an x value, the newest one
            // is replaced.
            for (int i = heartRateBeans.size() - 1; i >= 0; i--) {
                BRealTimeHeartRateBean bRealTimeHeartRateBeanChild = heartRateBeans.get(i);
                if (bRealTimeHeartRateBeanChild.getxValue().equals(bRealTimeHeartRateBean.getxValue()))   {
                    // Removing and inserting at the same index keeps the point's position, so the
                    // order and size stay the same and no trim is needed.
                    heartRateBeans.remove(i);
                    heartRateBeans.add(i, bRealTimeHeartRateBean);
                    return false;
                }

            }
        }

        return true;
    }


}
