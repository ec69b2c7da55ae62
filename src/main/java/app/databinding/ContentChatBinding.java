/*
 * Binds the chat content section: a message input, a messages list and a RecyclerView inside a
 * RelativeLayout root. It is used on its own through inflate, or bound to an included view when a
 * parent binding calls bind. bind checks the three children in order and throws
 * NullPointerException naming the first id that is absent. The root must be a RelativeLayout, or
 * the final cast fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import androidx.viewbinding.ViewBindings;

public final class ContentChatBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final RecyclerView recyclerView;

  private ContentChatBinding(@NonNull RelativeLayout rootView, @NonNull MessageInput input,
      @NonNull MessagesList messagesList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.input = input;
    this.messagesList = messagesList;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached instance with no parent layout parameters; the caller adds getRoot to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // A null lookup breaks to the throw below with id naming the view that was not found; for
    // example, if input is found but messagesList is not, the message names messagesList's id.
    missingId: {
      id = R.id.input;
      MessageInput input = (MessageInput) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.messagesList;
      MessagesList messagesList = (MessagesList) ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ContentChatBinding((RelativeLayout) rootView, input, messagesList, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
