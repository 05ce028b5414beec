/*
 * Holds what the home screen shows for one category: the training plan, the category with its
 * appliance sport modes, watch history, hot courses, collected courses and scene courses. The
 * nested beans follow the nesting of the response. HistoryBean and HotBean share one shape, and
 * both build their purpose text through the static getTotalPurpose helper.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;
import com.prinero.yijian.bean.home.UserPlanBean;

import java.util.List;

/**
 * 首页某个分类下的数据
 */
public class HomeFChildResp extends BaseBean {
    /**
     * The plan reuses UserPlanBean's nested TrainInfoBean rather than a type from this package.
     */
    private UserPlanBean.TrainInfoBean plan;
    /**
     * Decides which sport entry points the home tab can show; see CategoryBean.type and the
     * appliance modes.
     */
    private CategoryBean category;
    private List<HistoryBean> history;
    private List<HotBean> hot;
    private List<CourseListYResp> collect;
    private List<HomeYSceneResp> scene;

    public UserPlanBean.TrainInfoBean getPlan() {
        return plan;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public List<CourseListYResp> getCollect() {
        return collect;
    }

    public List<HomeYSceneResp> getScene() {
        return scene;
    }

    /**
     * 训练目的用空格连起来
     */
    static String getTotalPurpose(List<PurposeYResp> purpose) {
        // Joins purpose names with single spaces, e.g. names A, B, C give "A B C"; a null or empty
        // list gives an empty string, never null.
        StringBuilder sb = new StringBuilder();
        if (purpose != null) {
            for (int i = 0; i < purpose.size(); i++) {
                // The separator goes before every name except the first, so the result has no
                // leading or trailing space.
                if (i > 0) {
                    sb.append(" ");
                }
                sb.append(purpose.get(i).getName());
            }
        }
        return sb.toString();
    }

    /**
     * Category of the current home tab; its appliance says which of the free, target and plan
     * sport modes exist.
     */
    public static class CategoryBean extends BaseBean {
        private int type; // 2 非器械分类, 不显示运动入口
        private ApplianceBean appliance;

        public int getType() {
            return type;
        }

        public ApplianceBean getAppliance() {
            return appliance;
        }

        /**
         * Appliance the category belongs to, with one entry per sport mode.
         */
        public static class ApplianceBean extends BaseBean {
            private String ident; // treadmill / bike / rowing / ellipse
            private ApplianceSportTypeBean free;
            private ApplianceSportTypeBean target;
            private ApplianceSportTypeBean plan;

            public String getIdent() {
                return ident;
            }

            public ApplianceSportTypeBean getFree() {
                return free;
            }

            public ApplianceSportTypeBean getTarget() {
                return target;
            }

            public ApplianceSportTypeBean getPlan() {
                return plan;
            }

            /**
             * One sport mode's availability flag, title and description.
             */
            public static class ApplianceSportTypeBean extends BaseBean {
                private int use; // 1 可用
                private String title;
                private String desc;

                public int getUse() {
                    return use;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }
            }
        }
    }

    /**
     * A recently watched course: flat course fields plus nested level, coach and purpose list.
     */
    public static class HistoryBean extends BaseBean {
        private int id;
        private String name;
        private String cover_img;
        private int duration;
        private int watch;
        private int is_collect;
        private int auth_type;
        private LevelBean level;
        private CoacheBean coache;
        /**
         * Private with no getter; callers reach it only as the joined string from getTotalPurpose.
         */
        private List<PurposeYResp> purpose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getDuration() {
            return duration;
        }

        public int getWatch() {
            return watch;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getAuth_type() {
            return auth_type;
        }

        public LevelBean getLevel() {
            return level;
        }

        public CoacheBean getCoache() {
            return coache;
        }

        /**
         * Delegates to the shared static joiner, so history and hot items format purposes the same
         * way.
         */
        public String getTotalPurpose() {
            return HomeFChildResp.getTotalPurpose(purpose);
        }

        /**
         * Inside HistoryBean this nested LevelBean hides the package's top-level LevelBean, and it
         * carries only a name, no id.
         */
        public static class LevelBean extends BaseBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CoacheBean extends BaseBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /** A hot course carries the same fields as a history entry. */
    public static class HotBean extends HistoryBean {
    }
}
