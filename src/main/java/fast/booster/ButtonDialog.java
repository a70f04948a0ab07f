/*
 * A centred dialog whose icon, title, message, two button labels, optional extra view and click
 * listener all come from a Builder. The Builder setters fill public fields and return the Builder
 * for chaining. create() builds the dialog with the Builder's theme and attaches the Builder
 * itself. onCreate reads those fields to fill the layout, so a dialog needs its Builder before it
 * is shown. Clicks on either button dismiss the dialog and report BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to the listener.
 */
package fast.booster;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.fast.booster.R;

public class ButtonDialog extends Dialog implements View.OnClickListener {
	private Builder builder;

	public ButtonDialog(Context context, int theme) {
		super(context, theme);
	}

	private void setBuilder(Builder builder) {
		this.builder = builder;
	}

	public Builder getBuilder() {
		return builder;
	}

	public static class Builder {
		public Context context;
		public String title;
		public String message;
		public String positiveText;
		public String negativeText;
		public int iconRes;
		public View contentView;
		public int tag;
		public int themeResId;
		public DialogInterface.OnClickListener listener;

		public Builder(@NonNull Context context) {
			// Passes a fixed theme value on to the two-argument constructor.
			this(context, 2131624116);
		}

		public Builder(@NonNull Context context, @StyleRes int theme) {
			this.themeResId = theme;
			this.context = context;
		}

		public Builder setIcon(@DrawableRes int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public Builder setListener(DialogInterface.OnClickListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public ButtonDialog create() {
			ButtonDialog dialog = new ButtonDialog(context, themeResId);
			// The dialog keeps this Builder itself, so setter calls made before the dialog is
			// first shown still reach its views.
			dialog.setBuilder(this);
			return dialog;
		}

		public Builder setTag(int tag) {
			this.tag = tag;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveText(String text) {
			this.positiveText = text;
			return this;
		}

		public Builder setNegativeText(String text) {
			this.negativeText = text;
			return this;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.df:
				// The dialog is dismissed before the listener is notified, so the listener runs
				// with the dialog already dismissed. With no listener, a click only closes the
				// dialog.
				this.dismiss();
				if (builder.listener != null) {
					builder.listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
				}
				break;
			case R.id.de:
				this.dismiss();
				if (builder.listener != null) {
					builder.listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.ci);
		// Outside taps do not cancel the dialog, and the listener is only ever called from the two
		// button clicks.
		setCanceledOnTouchOutside(false);
		((ImageView)findViewById(R.id.dh)).setImageResource(builder.iconRes);
		((TextView)findViewById(R.id.di)).setText(builder.title);
		((TextView)findViewById(R.id.dg)).setText(builder.message);
		((TextView)findViewById(R.id.de)).setText(builder.negativeText);
		((TextView)findViewById(R.id.df)).setText(builder.positiveText);
		ViewGroup contentFrame = (ViewGroup) findViewById(R.id.dd);
		// The extra view is added only when one was set; otherwise the frame keeps what the layout
		// defines.
		if (builder.contentView != null) {
			contentFrame.addView(builder.contentView);
		}
		// Both buttons share this dialog as their click listener, and onClick tells them apart by
		// view id.
		findViewById(R.id.de).setOnClickListener(this);
		findViewById(R.id.df).setOnClickListener(this);
	}
}
