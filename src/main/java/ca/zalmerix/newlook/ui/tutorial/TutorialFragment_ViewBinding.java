/*
 * Binds the fragment's title, description and image views by id, failing on any missing id; unbind
 * nulls them and throws if called a second time.
 */
package ca.zalmerix.newlook.ui.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", TextView.class);
    target.tutorialDescription = Utils.findRequiredViewAsType(source, R.id.tutorial_description, "field 'tutorialDescription'", TextView.class);
    target.tutorialImage = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'tutorialImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialTitle = null;
    target.tutorialDescription = null;
    target.tutorialImage = null;
  }
}
