package com.calrolin.baalaamodinipremium.Varnamala;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a screen's instructions. The screens make it not cancelable, so it closes through its own
 * close button.
 */
public class InstructionsDialog extends Dialog implements View.OnClickListener {

    private final TextView textView;

    public InstructionsDialog(Context context) {
        super(context);
        setContentView(R.layout.instructions);
        textView = (TextView) findViewById(R.id.instructiontext);
        findViewById(R.id.close).setOnClickListener(this);
    }

    public void setTextViewString(String text) {
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
