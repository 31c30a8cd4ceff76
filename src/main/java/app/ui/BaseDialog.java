/*
 * Base dialog whose constructor inflates the layout a subclass names and then calls its view
 * setup. Helpers resize the window either to the screen width minus a margin or to full screen
 * behind a dim colour. A dismiss hook passes the subclass's resultCode to a one-shot listener
 * after the dialog closes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import app.util.DensityUtil;

/**
 * Dialog基类
 */

public abstract class BaseDialog extends AppCompatDialog {

    /**
     * Called from the constructor, before subclass field initializers run, so it must not rely on
     * instance fields of the subclass.
     */
    public  abstract int getLayoutId ();

    /**
     * Runs right after setContentView in the constructor, so views from getLayoutId can be looked
     * up here; subclass fields are still unset at this point.
     */
    public abstract void initView();

    public BaseDialog(Context context) {
        super(context);
        setContentView(getLayoutId());
        initView();
    }

    /**
     * 设置左右间距72dp
     */
    public void setMarginWidth() {
        // The whole 72dp is taken off the screen width, not added on each side.
        setWidthMargin(DensityUtil.dp2px(72.0F));
    }

    /**
     * Width is the display width minus margin, centred, so each side gets half the margin: a
     * 1080px display with margin 216 gives width 864 and 108px per side.
     */
    public void setWidthMargin(int margin) {
        Window w = this.getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Only the layout itself is drawn inside the narrowed window.
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //以下设置可保证Dialog的宽度一定，margin相当于Dialog左右两边所在的边框到屏幕边框之间的值
        params.width = wm.getDefaultDisplay().getWidth() - margin;
        // Height follows the content, so only the width is fixed by this method.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }

    /**
     * One-shot callback: dismiss clears it, so it must be set again for each dismissal that should
     * be reported.
     */
    public DismissListener listener;
    /**
     * Set by the subclass before dismiss; it is passed unchanged to the listener.
     */
    public int resultCode;

    @Override
    public void dismiss() {
        // The dialog is closed before the listener runs, so the callback sees it already
        // dismissed.
        super.dismiss();
        if (listener != null) {
            // The listener is cleared before it is called, so repeated dismiss calls, or a dismiss
            // from inside onDialogAction, notify it at most once per assignment.
            DismissListener l = this.listener;
            this.listener = null;
            l.onDialogAction(resultCode);
        }
    }

    /**
     * Receives the resultCode that was current when dismiss ran.
     */
    public interface DismissListener {
        void onDialogAction(int resultCode);
    }


    /**
     * 设置透明全屏
     * @return 实际设置的宽度
     */
    public int setTransparentFullscreen(float dimAmount) {
        // Makes the window fill the screen and paints its background black at an alpha taken from
        // dimAmount.
        Window w = this.getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // dimAmount is scaled to 0–255 and truncated: 0.5 gives alpha 127, 1.0 gives 255; values
        // outside 0–1 fall outside the valid alpha range.
        w.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (255 * dimAmount), 0, 0, 0)));
        params.gravity = Gravity.CENTER;
        // The cutout mode field only exists from Android P, so on older versions the window keeps
        // the default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lets content lay out under the status bar while keeping the system bars visible.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This is the MATCH_PARENT constant, not a pixel count.
        return params.width;
    }

}
