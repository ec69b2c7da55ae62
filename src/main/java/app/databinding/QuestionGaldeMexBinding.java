/*
 * Binds a question layout with a FrameLayout root and two text views, one for the question and one
 * for its hint. inflate creates the tree and hands it to bind. bind requires both text views and
 * throws, naming the first absent id, if either lookup fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class QuestionGaldeMexBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionHint;

  private QuestionGaldeMexBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionHint) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tvQuestionHint = tvQuestionHint;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionGaldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionGaldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases. A true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_question_guided_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionGaldeMexBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_question;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when tv_question was found, so a failure here reports tv_question_hint.
      id = R.id.tv_question_hint;
      TextView tvQuestionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHint == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException.
      return new QuestionGaldeMexBinding((FrameLayout) rootView, tvQuestion, tvQuestionHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
