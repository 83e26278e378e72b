/*
 * Provides an abstract base for non-cancelable tip dialogs built on DialogFragment. Subclasses
 * supply a layout id, an optional width ratio and view setup; the base inflates the layout, sizes
 * the window and shows or replaces the dialog under a per-class tag. onCreateView caches display
 * metrics that onStart later uses for the width, and onViewCreated stores the root view before
 * handing it to initViews. The show methods and dismissQuietly serialize on lock and record their
 * outcome in added. onSaveInstanceState uses reflection to reach the hosting activity's mFragments
 * object and call its noteStateNotSaved, caching the object and method in preview and binding.
 */
package app.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTipDialog extends DialogFragment {

    /**
     * Screen metrics of the hosting activity, captured in onCreateView; null when there was no
     * activity or resources, in which case onStart falls back to the fragment's own resources.
     */
    public DisplayMetrics displayMetrics;

    public View rootView;


    /**
     * Window width last applied by onStart: a pixel count, or WRAP_CONTENT when the ratio is zero.
     */
    public int width;


    /**
     * Fraction of the screen width used for the window; refreshed from getWidthRatio on each
     * onStart.
     */
    public float widthRatio = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (getDialog() != null) {
            // requestWindowFeature must run before the dialog's content is set, which is why it
            // happens here rather than in onViewCreated.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Activity activity = getActivity();
        //获取屏幕宽高
        DisplayMetrics metrics = null;
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                metrics = resources.getDisplayMetrics();
            }
        }
        this.displayMetrics = metrics;


        int layoutId = getLayoutId();
        // A subclass returning 0 fails fast here instead of inflating a missing resource.
        if (layoutId == 0) {
            throw new IllegalStateException("需要设置布局文件");
        }
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(layoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(layoutId, container, false)");
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        try {
            // Both cached values stay null until a lookup runs; if noteStateNotSaved is not found,
            // binding stays null and the next save repeats the whole lookup.
            if (binding == null || preview == null) { //缓存为空,处理
                Class clazz = getActivity().getClass();
                // Walks up the superclass chain until a simple name matches an entry in
                // activityClassNames. If the chain runs out, checkNotNull throws and the outer catch
                // ends the attempt quietly.
                while (true) {
                    // The walk starts at the superclass, so the activity's own class is never
                    // compared; for an activity extending AppCompatActivity, the first match is
                    // FragmentActivity.
                    clazz = clazz.getSuperclass();
                    Intrinsics.checkNotNull(clazz);
                    if (Intrinsics.areEqual(clazz.getSimpleName(), activityClassNames[0]) || Intrinsics.areEqual(clazz.getSimpleName(), activityClassNames[1])) {
                        break;
                    }
                }

                Class<?> clazz2 = clazz;
                String fieldName = "mFragments";
                Intrinsics.checkNotNullParameter(clazz2, "c");
                Intrinsics.checkNotNullParameter(fieldName, "fieldName");
                Field field;
                try {
                    // getDeclaredField sees only fields declared on the matched class itself; a
                    // NoSuchFieldException passes through the finally and is absorbed by the outer
                    // catch.
                    field = clazz2.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Intrinsics.checkNotNullExpressionValue(field, "{\n                clazz.…le = true }\n            }");
                } finally {
                    clazz2.getSuperclass();
                }
                // The field is read from the current activity and kept in preview for later saves.
                this.preview = field.get(getActivity());
                if (this.preview == null) {
                    this.binding = null;
                } else {
                    this.binding = findMethod(this.preview, "noteStateNotSaved");
                }
                if (this.binding == null) {
                    return;
                }
                Method method = this.binding;
                // Invoked with no arguments, matching the empty parameter list used in the lookup.
                method.invoke(this.preview);
            } else { //已经找到了
                // Later saves reuse the cached target and method without repeating the reflection.
                Method method = this.binding;
                if (method != null){
                    method.invoke(this.preview);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }

        // The transparent background replaces the default window background so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.widthRatio = getWidthRatio();
        // With a ratio of 0.8 and a 1080-pixel-wide screen this yields 864; a ratio of exactly 0
        // yields WRAP_CONTENT (-2), since the ternary's float result is cast back to int
        // unchanged.
        int width = (int) (widthRatio == 0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (this.displayMetrics == null ? getResources().getDisplayMetrics().widthPixels : this.displayMetrics.widthPixels) * this.widthRatio);


        this.width = width;

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        // Writing the attributes back with setAttributes makes the window apply the new width.
        window.setAttributes(attributes);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        // Stored before initViews so subclass setup can already reach the root through rootView.
        this.rootView = view;
        setCancelable(false); //不可取消

        //子类实现
        initViews(view, savedInstanceState);
    }

    //默认宽度比例
    public float getWidthRatio() {
        // Subclasses override this to narrow the window; returning 0 makes onStart use
        // WRAP_CONTENT.
        return 1.0f;
    }


    /**
     * Must return a non-zero layout resource id, or onCreateView throws.
     */
    public abstract int getLayoutId();

    public void initViews(View view, Bundle savedInstanceState) {
    }

    /**
     * Outcome of the last show or dismiss attempt, written while holding lock.
     */
    public boolean added;
    /**
     * Cached noteStateNotSaved method; null until a lookup succeeds.
     */
    public Method binding;
    /**
     * Cached value of the activity's mFragments field, the object binding is invoked on.
     */
    public Object preview;

    /**
     * Simple names that stop the superclass walk in onSaveInstanceState; only indexes 0 and 1 are
     * checked.
     */
    public final String[] activityClassNames = new String[]{"Activity", "FragmentActivity"};

    /**
     * Shared by both show methods and dismissQuietly; Java monitors are reentrant, so
     * dismissQuietly can run while showAllowingStateLoss already holds it.
     */
    public final Object lock = new Object();

    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

        setCancelable(false); //不可取消

        String tag = getDialogTag();

        synchronized (this.lock) {
            this.added = false;
            try {
                Fragment dialog = fragmentManager.findFragmentByTag(tag);
                // Another fragment under the same tag, such as a second instance of the same
                // subclass, is removed; this instance itself is left alone.
                if (dialog != null && dialog != this) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(dialog);
                    transaction.commit();
                }

                // An instance that is already showing is dismissed first so it is added afresh
                // below.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }

                // Executing pending transactions makes the removals and dismissal take effect, so
                // isAdded below reflects them.
                fragmentManager.executePendingTransactions();
                if (!isAdded()) {
                    FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                    transaction2.add(this, tag);
                    // commit throws once state has been saved; the catch then retries the add with
                    // commitAllowingStateLoss.
                    transaction2.commit();
                    added = true;
                }
            } catch (Exception e) {
                try {
                    if (!isAdded()) {
                        FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                        transaction2.add(this, tag);
                        transaction2.commitAllowingStateLoss();
                        added = true;
                    }
                } catch (Exception ex) {
                    added = false;
                }
            }

        }
    }

    public final void showAllowingStateLoss(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // This first transaction removes any fragment under this tag, records the step on the back
        // stack and commits even after state has been saved.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(ft, "fragmentManager.beginTransaction()");
        Fragment prev = fragmentManager.findFragmentByTag(getDialogTag());
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        setCancelable(false); //禁止在外部点击后被取消
        synchronized (this.lock) {
            // This instance is removed and pending work executed so the isAdded checks below see
            // the result.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            added = false;
            // The remove above has run, so no earlier show still counts this dialog as added.
            if (!added) {
                try {
                    if (isAdded()) {
                        dismissQuietly();
                    }
                    if (!isAdded()) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
                        transaction.add(this, getDialogTag());
                        transaction.commitAllowingStateLoss();
                        added = true;
                    }
                } catch (Exception ex) {
                    added = false;
                }
            }

        }

    }

    /**
     * Dismisses the dialog, allowing state loss. added ends false on success and true if
     * dismissal throws.
     */
    public void dismissQuietly() {
        synchronized (this.lock) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                added = true;
                return;
            }
            added = false;
        }
    }


    public Method findMethod(Object target, String methodName, Class<?>... parameterTypes) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Intrinsics.checkNotNullParameter(parameterTypes, "parameterTypes");
        Class<?> clazz = target.getClass();
        // Each class from the target's runtime class upward is tried with getDeclaredMethod, which
        // sees non-public methods but only those declared on that class; Object itself is never
        // searched, and null means no match.
        while (!Intrinsics.areEqual(clazz, Object.class)) { //寻找到Object,则结束
            try {
                return clazz.getDeclaredMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
                Intrinsics.checkNotNull(clazz);
            }
        }
        return null;
    }

    public String getDialogTag() {
        // A subclass named app.permission.dialog.SampleDialog gets the tag
        // Dialog_app.permission.dialog.SampleDialog, so all instances of one subclass share a tag.
        return Intrinsics.stringPlus("Dialog_", this.getClass().getName());
    }


}
