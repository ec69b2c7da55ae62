// Stand-in for com.stfalcon.chatkit.messages.MessageInput (ChatKit, not served by Maven Central): a text field
// with an attachment button and a send button; send hands the trimmed text to the InputListener.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    private final EditText messageInput;
    private final Button messageSendButton;
    private final Button attachmentButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes reach LinearLayout only; the ChatKit input styling they carry, such as
     * colors, icons and hint, is not read here.
     */
    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        attachmentButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        attachmentButton.setText("+");
        attachmentButton.setVisibility(GONE);
        messageInput = new EditText(context);
        messageInput.setMaxLines(5);
        messageSendButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        messageSendButton.setText("\u27A4");
        messageSendButton.setEnabled(false);
        addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(messageSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                messageSendButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        messageSendButton.setOnClickListener(v -> {
            CharSequence input = messageInput.getText().toString().trim();
            boolean accepted = inputListener != null && input.length() > 0 && inputListener.onSubmit(input);
            if (accepted) {
                messageInput.setText("");
            }
        });
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** Shows the attachment button; pressing it calls the listener. */
    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
        // Here the attachment button appears with the listener; in ChatKit its visibility comes
        // from the showAttachmentButton attribute instead.
        attachmentButton.setVisibility(attachmentsListener == null ? GONE : VISIBLE);
    }

    public interface InputListener {
        /** Returns true when the input was accepted; the field is then cleared. */
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }
}
