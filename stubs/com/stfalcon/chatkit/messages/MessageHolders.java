// Stand-in for com.stfalcon.chatkit.messages.MessageHolders (ChatKit, not served by Maven Central): which
// view holder shows incoming and outgoing text messages, and the default bubble views they bind.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.lang.reflect.Constructor;

/**
 * Unlike ChatKit, which inflates its bubble layouts from resources and also has holders for
 * images, date headers and custom content types, this stub builds every holder's view in code and
 * knows only incoming and outgoing text.
 */
public class MessageHolders {
    static final int VIEW_TYPE_INCOMING_TEXT = 1;
    static final int VIEW_TYPE_OUTCOMING_TEXT = 2;

    private Class<? extends BaseMessageViewHolder> incomingTextHolder = IncomingTextMessageViewHolder.class;
    private Class<? extends BaseMessageViewHolder> outcomingTextHolder = OutcomingTextMessageViewHolder.class;

    public MessageHolders setIncomingTextHolder(Class<? extends BaseMessageViewHolder> holder) {
        this.incomingTextHolder = holder;
        return this;
    }

    public MessageHolders setOutcomingTextHolder(Class<? extends BaseMessageViewHolder> holder) {
        this.outcomingTextHolder = holder;
        return this;
    }

    BaseMessageViewHolder<?> createHolder(ViewGroup parent, int viewType) {
        boolean incoming = viewType == VIEW_TYPE_INCOMING_TEXT;
        View bubble = createBubble(parent.getContext(), incoming);
        Class<? extends BaseMessageViewHolder> holderClass = incoming ? incomingTextHolder : outcomingTextHolder;
        try {
            try {
                Constructor<? extends BaseMessageViewHolder> withPayload =
                        holderClass.getDeclaredConstructor(View.class, Object.class);
                withPayload.setAccessible(true);
                return withPayload.newInstance(bubble, null);
            } catch (NoSuchMethodException e) {
                Constructor<? extends BaseMessageViewHolder> plain = holderClass.getDeclaredConstructor(View.class);
                plain.setAccessible(true);
                return plain.newInstance(bubble);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create holder " + holderClass.getName(), e);
        }
    }

    private static View createBubble(Context context, boolean incoming) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(incoming ? Gravity.START : Gravity.END);
        row.setPadding(pad, pad / 3, pad, pad / 3);

        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad);
        background.setColor(incoming ? Color.parseColor("#E8E8E8") : Color.parseColor("#8BC34A"));
        bubble.setBackground(background);

        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTextColor(incoming ? Color.BLACK : Color.WHITE);
        TextView time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        time.setTextColor(incoming ? Color.DKGRAY : Color.WHITE);
        bubble.addView(text);
        bubble.addView(time);
        row.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // ChatKit's holders find their views by resource id; here the two text views ride on the
        // row's tag, so a holder given a view of another shape leaves text and time null and shows
        // nothing.
        row.setTag(new TextView[]{text, time});
        return row;
    }

    /** A holder that binds one message. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }

    /** Shows a text message in a bubble with its time. */
    public static class BaseTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected TextView text;
        protected TextView time;

        public BaseTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            if (itemView.getTag() instanceof TextView[]) {
                TextView[] views = (TextView[]) itemView.getTag();
                text = views[0];
                time = views[1];
            }
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) {
                text.setText(message.getText());
            }
            if (time != null && message.getCreatedAt() != null) {
                time.setText(DateFormat.getTimeFormat(itemView.getContext()).format(message.getCreatedAt()));
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
