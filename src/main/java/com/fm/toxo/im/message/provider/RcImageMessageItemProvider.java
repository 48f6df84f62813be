/*
 * Displays non-destruct ImageMessage items in the chat list. Binding shows an upload overlay with
 * a percentage while a message is sending or waiting to be resent. It then loads the thumbnail
 * with Glide: sent images get rounded corners, and received images are blurred when their
 * expansion sets "messageMask". When Glide delivers the drawable, measureLayoutParams resizes the
 * rl_content container from the drawable's pixel size, clamped between the min and max thumbnail
 * sizes read in the constructor. Clicks open PicturePagerActivity, except masked received images,
 * which post the UiMessage to the "unlock_album" event channel.
 */
package com.fm.toxo.im.message.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fm.toxo.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imkit.IMCenter;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RcImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    private final String MSG_TAG = "RC:ImgMsg";

    private static final String TAG = "ImageMessageItemProvide";

    /**
     * Largest thumbnail edge in pixels, 240 unless the integer resource rc_thumb_compress_size
     * replaces it; it is static, so every construction rewrites the value shared by all instances.
     */
    private static int THUMB_COMPRESSED_SIZE = 240;

    /**
     * Smallest thumbnail edge in pixels, 100 unless rc_thumb_compress_min_size replaces it;
     * measureLayoutParams never lets the shorter side go below it.
     */
    private static int THUMB_COMPRESSED_MIN_SIZE = 100;

    /**
     * Copied from the static sizes on the first measureLayoutParams call and kept afterwards, so
     * later changes to the statics don't reach this instance.
     */
    private Integer minSize = null, maxSize = null;


    /**
     * Turns off the base bubble, progress and read state; bindMessageContentViewHolder draws its
     * own overlay and percentage instead.
     */
    public RcImageMessageItemProvider() {
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showReadState = false;

        Context context = IMCenter.getInstance().getContext();
        // With no IM context, the 240/100 defaults stay in force.
        if (context != null) {
            Resources resources = context.getResources();
            int identifier;
            // getIdentifier returns 0 for a missing name, and getInteger(0) then throws
            // NotFoundException. If the max-size lookup throws, the min-size lookup is skipped and
            // both keep their previous values.
            try {
                identifier = resources.getIdentifier("rc_thumb_compress_size", "integer", context.getPackageName());
                THUMB_COMPRESSED_SIZE = resources.getInteger(identifier);
                identifier = resources.getIdentifier("rc_thumb_compress_min_size", "integer", context.getPackageName());
                THUMB_COMPRESSED_MIN_SIZE = resources.getInteger(identifier);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the list adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_image_message, parent, false);
            return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder,
                                         ViewHolder parentHolder,
                                         ImageMessage content,
                                         UiMessage message,
                                         int position,
                                         List<UiMessage> list,
                                         IViewProviderListener<UiMessage> listener) {
        ImageView imageView = holder.getView(R.id.rc_img);
        Uri thumbUri = content.getThumUri();
        // state 2: in progress, state 1: failed
        if (message.getState() == 2 || (message.getState() == 1 && ResendManager.getInstance().needResend(message.getMessageId()))) {
            holder.setVisible(R.id.rc_img_bg, true);
            holder.setVisible(2131296794, true);
            holder.setText(2131297446, message.getProgress() + "%");
        } else {
            holder.setVisible(R.id.rc_img_bg, false);
            holder.setVisible(2131296794, false);
        }
        // Without a thumbnail path, the view shrinks to a 35dp square showing a direction-specific
        // placeholder drawable.
        if (thumbUri == null || thumbUri.getPath() == null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(imageView.getContext(), 35);
            layoutParams.width = ScreenUtils.dip2px(imageView.getContext(), 35);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(message.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? 2131231311 : 2131231297);
        } else {
            // A recycled view may still hold the 35dp placeholder size, so the layout's 120dp is
            // restored before the thumbnail loads.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(imageView.getContext(), 120);
            layoutParams.width = ScreenUtils.dip2px(imageView.getContext(), 120);
            imageView.setLayoutParams(layoutParams);
            // True only when the key exists and its value parses as true, ignoring case: "TRUE"
            // masks, "yes" or "1" do not.
            boolean messageMask = message.getMessage().getExpansion() != null &&
                    message.getMessage().getExpansion().get("messageMask") != null &&
                    Boolean.parseBoolean(message.getMessage().getExpansion().get("messageMask"));
            // Blur radius 23 combined with 6dp corners. SIZE_ORIGINAL keeps the decoded drawable
            // at the thumbnail's real pixel size, which measureLayoutParams uses as its input.
            RequestOptions blurOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(23), new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 6)))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 6))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // Sent images are never blurred, whatever the expansion says.
            if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                Glide.with(imageView)
                        .load(thumbUri.getPath())
                        .error(message.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? 2131231311 : 2131231297)
                        .apply(roundedOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The request failed, so the view drops back to the 35dp
                                // placeholder size. Returning false lets Glide go on to show the
                                // error drawable.
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.height = ScreenUtils.dip2px(imageView.getContext(), 35);
                                layoutParams.width = ScreenUtils.dip2px(imageView.getContext(), 35);
                                imageView.setLayoutParams(layoutParams);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Sizes the rl_content container, not the ImageView, from the
                                // loaded drawable; returning false lets Glide still set the
                                // drawable on the view.
                                measureLayoutParams(holder.getView(R.id.rl_content), resource);
                                return false;
                            }
                        }).into(imageView);
            } else {
                // Received images use the blurred options only when messageMask is set.
                Glide.with(imageView)
                        .load(thumbUri.getPath())
                        .error(message.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? 2131231311 : 2131231297)
                        .apply(messageMask ? blurOptions : roundedOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.height = ScreenUtils.dip2px(imageView.getContext(), 35);
                                layoutParams.width = ScreenUtils.dip2px(imageView.getContext(), 35);
                                imageView.setLayoutParams(layoutParams);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                measureLayoutParams(holder.getView(R.id.rl_content), resource);
                                return false;
                            }
                        }).into(imageView);
            }
        }
        // Debug log of the expansion map on every bind.
        Log.d(TAG, "bindMessageContentViewHolder --- " + message.getMessage().getExpansion());
    }

    /**
     * Sent images always open the viewer. A masked received image posts to "unlock_album" instead
     * of opening. A received image with no expansion opens like an unmasked one.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            Intent intent = new Intent(holder.getContext(), PicturePagerActivity.class);
            intent.putExtra("message", message.getMessage());
            holder.getContext().startActivity(intent);
            return true;
        }
        // Reads the UiMessage's expansion; a missing key parses as false, so the image opens
        // normally.
        boolean messageMask = message.getExpansion() != null && Boolean.parseBoolean(message.getExpansion().get("messageMask"));
        if (messageMask){
            // The click is consumed on this path too; the viewer is not opened.
            LiveEventBus.get("unlock_album", UiMessage.class).post(message);
        }else{
            // 正常显示
            Intent intent = new Intent(holder.getContext(), PicturePagerActivity.class);
            intent.putExtra("message", message.getMessage());
            holder.getContext().startActivity(intent);
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        // ImageMessages marked destruct are not matched by this provider.
        return content instanceof ImageMessage && !content.isDestruct();
    }

    /**
     * Maps the drawable's intrinsic pixel size into the min..max band, then halves each side and
     * treats it as dp. With 100/240: 50x80 becomes 100x160 and then 50x80dp; 480x320 becomes
     * 240x160 and then 120x80dp; 1000x100 becomes 240x100 and then 120x50dp. A size already
     * strictly inside the band passes through unchanged.
     */
    private void measureLayoutParams(View v, Drawable resource) {
        int drawableWidth = resource.getIntrinsicWidth();
        int drawableHeight = resource.getIntrinsicHeight();
        if (minSize == null) {
            minSize = THUMB_COMPRESSED_MIN_SIZE;
        }
        if (maxSize == null) {
            maxSize = THUMB_COMPRESSED_SIZE;
        }
        // A too-small image is scaled so its shorter side equals minSize, keeping the aspect
        // ratio, and the longer side is capped at maxSize.
        if (drawableWidth < minSize || drawableHeight < minSize) {
            if (drawableWidth < drawableHeight) {
                int width = minSize;
                int height = Math.min((int) (1.0f * minSize / drawableWidth * drawableHeight), maxSize);
                drawableHeight = height;
                drawableWidth = width;
            } else {
                int height = minSize;
                int width = Math.min((int) (1.0f * minSize / drawableHeight * drawableWidth), maxSize);
                drawableWidth = width;
                drawableHeight = height;
            }
        } else if (drawableWidth >= maxSize || drawableHeight >= maxSize) {
            if (drawableWidth > drawableHeight) {
                // When the aspect ratio fits within maxSize/minSize (2.4 with the defaults), the
                // longer side becomes maxSize and the ratio is kept. Otherwise the box is fixed at
                // maxSize by minSize, which crops the aspect.
                if (1.0f * drawableWidth / drawableHeight <= 1.0f * maxSize / minSize) {
                    int width = maxSize;
                    int height = (int) (1.0f * maxSize / drawableWidth * drawableHeight);
                    drawableHeight = height;
                    drawableWidth = width;
                } else {
                    drawableWidth = maxSize;
                    drawableHeight = minSize;
                }
            } else {
                if (1.0f * drawableHeight / drawableWidth <= 1.0f * maxSize / minSize) {
                    int height = maxSize;
                    int width = (int) (1.0f * maxSize / drawableHeight * drawableWidth);
                    drawableWidth = width;
                    drawableHeight = height;
                } else {
                    int width = minSize;
                    drawableWidth = width;
                    drawableHeight = maxSize;
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // The integer halving happens before the dp conversion, so odd pixel sizes lose half a
        // unit.
        layoutParams.height = ScreenUtils.dip2px(v.getContext(), drawableHeight / 2);
        layoutParams.width = ScreenUtils.dip2px(v.getContext(), drawableWidth / 2);
        v.setLayoutParams(layoutParams);
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage content) {
        // Every image gets the same fixed summary string; the content is ignored.
        return new SpannableString(context.getString(R.string.rc_message_content_image));
    }
}
