/*
 * Renders a customer-service chat list in a RecyclerView, putting messages whose source is 2 in a
 * left-hand bubble, all others in a right-hand bubble, and any position with no bean in an
 * empty-tip layout. getItemViewType picks the view type, getConvertViewRsId maps that type to a
 * layout, and createViewHoler builds the matching holder, so the three switches must stay in step.
 * Both holders bind the time, an avatar and the content in the same way, and differ only in which
 * avatar URL they show. Within a holder, setType switches between the text and media views before
 * content is loaded. A click listener then opens an image preview or starts video playback.
 */
package com.prinero.yijian.mvp.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.message.ServiceMessageBean;
import com.prinero.yijian.mvp.ui.message.VideoPlayActivity;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceMessageAdapter extends BaseRecyclerViewAdapter<ServiceMessageBean> {

    /**
     * View-type codes returned by getItemViewType. Any other value, including the -1 used for a
     * null item, falls through to the default branch of both switches.
     */
    final int VIEW_TYPE_LEFT = 11;
    final int VIEW_TYPE_RIGHT = 12;

    public ServiceMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LEFT:
                return new LeftViewHolder(itemView);
            case VIEW_TYPE_RIGHT:
                return new RightViewHolder(itemView);
            default:
                return new AbsViewHolder(itemView) {
                    @Override
                    public void bindData(Object bean, int position, Object... obj) {
                        // Fallback holder for unknown view types: it ignores the bean and only
                        // shows a "no data" tip in empty_layout_content.
                        setText(R.id.empty_tip_tv, "暂无数据");
                    }
                };
        }
    }

    @Override
    public int getItemViewType(int position) {
        ServiceMessageBean bean = getItem(position);
        // A missing bean maps to -1, so the empty layout and the anonymous fallback holder are
        // used instead of a chat bubble.
        if (bean == null) return -1;
        // source 2 是客服发出的消息，显示在左侧
        return bean.getSource() == 2 ? VIEW_TYPE_LEFT : VIEW_TYPE_RIGHT;
    }

    /**
     * Each type handled here needs a layout that contains every id its holder looks up, or
     * findViewById returns null and binding fails.
     */
    @Override
    public int getConvertViewRsId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LEFT:
                return R.layout.item_service_message_left;
            case VIEW_TYPE_RIGHT:
                return R.layout.item_service_message_right;
            default:
                return R.layout.empty_layout_content;
        }
    }

    /**
     * Holder for left-side messages. It looks up its views once in the constructor and reuses them
     * on every bind of a recycled row.
     */
    private class LeftViewHolder extends AbsViewHolder<ServiceMessageBean> {
        private CircleImageView civ_img;
        private CardView cardView_item;
        private TextView tv_item_time;
        private TextView tv_item_content;
        private ImageView iv_item_image;
        private ImageView iv_item_play;

        public LeftViewHolder(View itemView) {
            super(itemView);
            civ_img = (CircleImageView) itemView.findViewById(R.id.civ_img);
            cardView_item = (CardView) itemView.findViewById(R.id.cardView_item);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            tv_item_content = (TextView) itemView.findViewById(R.id.tv_item_content);
            iv_item_image = (ImageView) itemView.findViewById(R.id.iv_item_image);
            iv_item_play = (ImageView) itemView.findViewById(R.id.iv_item_play);
        }

        @Override
        public void bindData(final ServiceMessageBean bean, int position, Object... obj) {
            // A null bean leaves the recycled row showing whatever it was last bound to.
            if (bean == null) return;

            ViewSetDataUtil.setTextViewData(tv_item_time, bean.getTime());
            ViewSetDataUtil.setImageViewData(civ_img, bean.getYijian_img());

            // Captured as final so the click listener below sees this bind's type. Types 1, 2 and
            // 3 are text, image and video; any other type changes no visibility, sets no content,
            // and makes clicks do nothing.
            final int type = bean.getType();
            // Visibility is reset before content is loaded because recycled rows may still show
            // the views of a different message type.
            setType(type);
            switch (type) {
                //文字
                case 1:
                    ViewSetDataUtil.setTextViewData(tv_item_content, bean.getContent());
                    break;
                //图片
                case 2:
                //视频
                case 3:
                    // Images and videos share this path: the cover is shown when present,
                    // otherwise the content itself is loaded as the image. For example, an image
                    // message with an empty cover shows its content, while a video with a cover
                    // shows the cover.
                    if (TextUtils.isEmpty(bean.getCover())) {
                        ViewSetDataUtil.setImageViewData(iv_item_image, bean.getContent());
                    } else {
                        ViewSetDataUtil.setImageViewData(iv_item_image, bean.getCover());
                    }
                    break;
            }

            // The listener is replaced on every bind so that it refers to the current bean and not
            // to one from an earlier binding; text messages ignore clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        //图片
                        case 2:
                            PublicDialogs.showPreviewPhotoDialog(mContext, bean.getContent());
                            break;
                        //视频
                        case 3:
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            // The video's content value is handed over to the player screen under
                            // the "key_string" extra.
                            intent.putExtra("key_string", bean.getContent());
                            ActivityUtils.launchActivity(mContext, intent);
                            break;
                    }
                }
            });
        }

        /**
         * Text shows only the text view and hides the card. Image shows the card and image without
         * the play icon. Video also shows the play icon over the card.
         */
        private void setType(int type) {
            switch (type) {
                //文字
                case 1:
                    tv_item_content.setVisibility(View.VISIBLE);
                    cardView_item.setVisibility(View.GONE);
                    break;
                //图片
                case 2:
                    tv_item_content.setVisibility(View.GONE);
                    cardView_item.setVisibility(View.VISIBLE);
                    iv_item_image.setVisibility(View.VISIBLE);
                    iv_item_play.setVisibility(View.GONE);
                    break;
                //视频
                case 3:
                    tv_item_content.setVisibility(View.GONE);
                    cardView_item.setVisibility(View.VISIBLE);
                    iv_item_image.setVisibility(View.VISIBLE);
                    iv_item_play.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Holder for right-side messages. It mirrors LeftViewHolder except that the avatar comes from
     * getUser_img, so a change to one holder's binding usually needs the same change in the other.
     */
    public class RightViewHolder extends AbsViewHolder<ServiceMessageBean> {
        private CircleImageView civ_img;
        private CardView cardView_item;
        private TextView tv_item_time;
        private TextView tv_item_content;
        private ImageView iv_item_image;
        private ImageView iv_item_play;

        public RightViewHolder(View itemView) {
            super(itemView);
            civ_img = (CircleImageView) itemView.findViewById(R.id.civ_img);
            cardView_item = (CardView) itemView.findViewById(R.id.cardView_item);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            tv_item_content = (TextView) itemView.findViewById(R.id.tv_item_content);
            iv_item_image = (ImageView) itemView.findViewById(R.id.iv_item_image);
            iv_item_play = (ImageView) itemView.findViewById(R.id.iv_item_play);
        }

        @Override
        public void bindData(final ServiceMessageBean bean, int position, Object... obj) {
            // A null bean leaves the recycled row showing its previous content.
            if (bean == null) return;

            ViewSetDataUtil.setTextViewData(tv_item_time, bean.getTime());
            // The avatar on this side comes from the user image, while the left side uses the
            // yijian image.
            ViewSetDataUtil.setImageViewData(civ_img, bean.getUser_img());

            final int type = bean.getType();
            // Visibility is reset first so that a recycled row of another type doesn't keep its
            // old views; types other than 1, 2 and 3 leave the row unchanged.
            setType(type);
            switch (type) {
                //文字
                case 1:
                    ViewSetDataUtil.setTextViewData(tv_item_content, bean.getContent());
                    break;
                //图片
                case 2:
                //视频
                case 3:
                    // A non-empty cover wins; otherwise the content is loaded as the picture, the
                    // same rule the left holder uses.
                    if (TextUtils.isEmpty(bean.getCover())) {
                        ViewSetDataUtil.setImageViewData(iv_item_image, bean.getContent());
                    } else {
                        ViewSetDataUtil.setImageViewData(iv_item_image, bean.getCover());
                    }
                    break;
            }

            // The listener is rebound on each bind to the current bean; only types 2 and 3 react
            // to a click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        //图片
                        case 2:
                            PublicDialogs.showPreviewPhotoDialog(mContext, bean.getContent());
                            break;
                        //视频
                        case 3:
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("key_string", bean.getContent());
                            ActivityUtils.launchActivity(mContext, intent);
                            break;
                    }
                }
            });
        }

        /**
         * Same visibility rules as the left holder: text hides the card, image hides the play
         * icon, video shows both image and play icon.
         */
        private void setType(int type) {
            switch (type) {
                //文字
                case 1:
                    tv_item_content.setVisibility(View.VISIBLE);
                    cardView_item.setVisibility(View.GONE);
                    break;
                //图片
                case 2:
                    tv_item_content.setVisibility(View.GONE);
                    cardView_item.setVisibility(View.VISIBLE);
                    iv_item_image.setVisibility(View.VISIBLE);
                    iv_item_play.setVisibility(View.GONE);
                    break;
                //视频
                case 3:
                    tv_item_content.setVisibility(View.GONE);
                    cardView_item.setVisibility(View.VISIBLE);
                    iv_item_image.setVisibility(View.VISIBLE);
                    iv_item_play.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
