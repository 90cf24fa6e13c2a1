/*
 * Builds a non-cancelable confirmation dialog from a layout and style looked up by name through
 * ResUtil. A caller chains the Builder setters to collect a title, a message and up to two button
 * labels with their listeners, then calls create(). create() inflates the layout, fills its text
 * views and wires each button that was given a label. The Builder keeps no link to the dialog it
 * returns, so each create() call yields a new dialog, and showing it is left to the caller.
 */
package com.obvifen.commonsdk.RealView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvifen.commonsdk.util.ResUtil;

public class CommTeenagerConfirmDialog extends Dialog {

	public CommTeenagerConfirmDialog(Context context) {
		super(context);
	}
	
	public CommTeenagerConfirmDialog(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * Holds only plain values until create(); the setters may be called in any order, and a later
	 * call to the same setter replaces the earlier value.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		DialogInterface.OnClickListener  positiveButtonClickListener;
        DialogInterface.OnClickListener negativeButtonClickListener;
		
		
		public Builder(Context context) {
			this.context = context;
		}
		

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		public Builder setTitle(String title) {
		    this.title=title;
			return this;		
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}
		
	
		  /**
		   * Each button is handled on its own: a null label leaves that button as the layout
		   * defines it, with no listener, while a label with a null listener shows the label but
		   * disables the button so it cannot be pressed.
		   */
		  public CommTeenagerConfirmDialog create() {
              LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              final CommTeenagerConfirmDialog dialog = new CommTeenagerConfirmDialog(context, ResUtil.getStyleId(context, "CommTeenagerConfirmDialog"));
              View layout = inflater.inflate(ResUtil.getLayoutId(context, "comm_teenager_confirm_layout"), null);
              dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
              // The dialog cannot be closed with the back key or by touching outside it, so the
              // button listeners are the only way out that this code sets up.
              dialog.setCancelable(false);
              ((TextView) layout.findViewById(ResUtil.getId(context, "comm_teenager_confirm_title"))).setText(title);
              ((TextView) layout.findViewById(ResUtil.getId(context, "comm_teenager_confirm_message"))).setText(message);
              if (positiveButtonText != null) {
                  ((Button) layout.findViewById(ResUtil.getId(context, "comm_teenager_confirm_yes")))
                      .setText(positiveButtonText);
                  // The click does not dismiss the dialog by itself; the listener receives the
                  // dialog and BUTTON_POSITIVE and has to close it if that is wanted.
                  if (positiveButtonClickListener != null) {
                      layout.findViewById(ResUtil.getId(context, "comm_teenager_confirm_yes"))
                              .setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View view) {
                                      positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                  }
                              });
                  }
                  else {
                	  layout.findViewById(ResUtil.getId(context,"comm_teenager_confirm_yes")).setEnabled(false);
                  }
              }

              if (negativeButtonText != null) {
                  ((Button) layout.findViewById(ResUtil.getId(context, "comm_teenager_confirm_no")))
                      .setText(negativeButtonText);
                  // Mirrors the positive branch but passes BUTTON_NEGATIVE, so a single listener
                  // can serve both buttons and tell them apart by its which argument.
                  if (negativeButtonClickListener != null) {
                      layout.findViewById(ResUtil.getId(context, "comm_teenager_confirm_no"))
                              .setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View view) {
                                      negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                  }
                              });
                  }
                  else {
                	  layout.findViewById(ResUtil.getId(context,"comm_teenager_confirm_no")).setEnabled(false);
                  }
              }
              return dialog;
          }
	}
}
