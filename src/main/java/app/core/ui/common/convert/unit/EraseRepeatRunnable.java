/*
 * While a CalcEraseButton stays long-pressed, invokes its erase listener and reposts the button's
 * eraseRunnable every 100 ms.
 */
package app.core.ui.common.convert.unit;

import com.quarevo.scan.zhenguang.ui.convert.CalcEraseButton;

public class EraseRepeatRunnable implements Runnable{
    public final CalcEraseButton button;

    public EraseRepeatRunnable(CalcEraseButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // Reading the listener and longPressed on each run lets a released press or cleared
        // listener end the chain.
        CalcEraseButton.OnEraseListener eraseListener = button.eraseListener;
        // 如果按钮仍处于长按状态
        if (eraseListener != null && button.longPressed) {
            // 调用回调方法
            eraseListener.onErase();
            // 继续执行该任务
            button.handler.postDelayed(button.eraseRunnable, 100);
        }
    }
}
