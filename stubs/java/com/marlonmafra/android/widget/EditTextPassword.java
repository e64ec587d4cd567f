/* Stand-in for the EditTextPassword widget (com.marlonmafra.android.widget:edittext-password, not served by
   any registry): a password field whose text is masked; a touch on its right end shows or hides the text. */
package com.marlonmafra.android.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextPassword extends AppCompatEditText {

    private boolean showingPassword;

    public EditTextPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getTotalPaddingRight() - getHeight()) {
            showingPassword = !showingPassword;
            int selection = getSelectionEnd();
            setTransformationMethod(showingPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            setSelection(Math.max(selection, 0));
        }
        return super.onTouchEvent(event);
    }
}
