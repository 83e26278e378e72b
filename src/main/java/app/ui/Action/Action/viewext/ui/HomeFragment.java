package app.ui.Action.Action.viewext.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.mine.MineActivity;
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;
import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;
import com.quarevo.scan.zhenguang.ui.vision.VisionEntryActivity;
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import androidx.fragment.app.FragmentActivity;

import app.format.task.ViewExtKt;
import app.ui.Action.Action.format.ui.OpenFormatPictureListAction;
import app.ui.Action.Action.format.ui.OpenPuzzlePickerAction;
import app.ui.base.LazyFragment;
import app.ui.binding.FragmentHomeBinding;
import app.util.StatusBarHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * function:Home
 */
public final class HomeFragment extends LazyFragment {

    /**
     * Set in loadData and cleared in onViewDestroyed; it is null outside that span, so reading it
     * after the view is gone throws NullPointerException.
     */
    public FragmentHomeBinding binding;

    /**
     * Starts CameraNewActivity with contentType as the "contentType" extra; the tiles in loadData
     * pass 3, 8, 9 and 10.
     */
    public static final void openCamera(HomeFragment fragment, int contentType) {
        if (fragment == null) {
            // Throwing null raises a NullPointerException, so a null fragment fails here before
            // any Intent is built.
            throw null;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), CameraNewActivity.class).putExtra("contentType", contentType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewDestroyed() {
        // Drops the view references when the fragment's view is destroyed; loadData builds a new
        // binding for the next view.
        binding = null;
    }

    @Override
    public void loadData() {
        View view = requireView();
        // missingId always holds the ID of the view being looked up, so after a break it names the
        // first view that was not found.
        int missingId;
        FragmentHomeBinding newBinding = null;
        // look up every view of the layout, stopping at the first one that is missing
        lookup:
        {
            missingId = R.id.cl_tpcfbl;
            ImageView clTpcfbl = (ImageView) view.findViewById(R.id.cl_tpcfbl);
            if (clTpcfbl == null) break lookup;
            missingId = R.id.cl_txlshf;
            ImageView clTxlshf = (ImageView) view.findViewById(R.id.cl_txlshf);
            if (clTxlshf == null) break lookup;
            missingId = R.id.grid_layout;
            GridLayout gridLayout = (GridLayout) view.findViewById(R.id.grid_layout);
            if (gridLayout == null) break lookup;
            missingId = R.id.home_top;
            ImageView homeTop = (ImageView) view.findViewById(R.id.home_top);
            if (homeTop == null) break lookup;
            missingId = R.id.iv_setting;
            ImageView ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
            if (ivSetting == null) break lookup;
            missingId = R.id.ll_cxsb;
            LinearLayout llCxsb = (LinearLayout) view.findViewById(R.id.ll_cxsb);
            if (llCxsb == null) break lookup;
            missingId = R.id.ll_dbsb;
            LinearLayout llDbsb = (LinearLayout) view.findViewById(R.id.ll_dbsb);
            if (llDbsb == null) break lookup;
            missingId = R.id.ll_dtpj;
            LinearLayout llDtpj = (LinearLayout) view.findViewById(R.id.ll_dtpj);
            if (llDtpj == null) break lookup;
            missingId = R.id.ll_gszh;
            LinearLayout llGszh = (LinearLayout) view.findViewById(R.id.ll_gszh);
            if (llGszh == null) break lookup;
            missingId = R.id.ll_ptsz;
            ImageView llPtsz = (ImageView) view.findViewById(R.id.ll_ptsz);
            if (llPtsz == null) break lookup;
            missingId = R.id.ll_pzfy;
            ImageView llPzfy = (ImageView) view.findViewById(R.id.ll_pzfy);
            if (llPzfy == null) break lookup;
            missingId = R.id.ll_tjsy;
            LinearLayout llTjsy = (LinearLayout) view.findViewById(R.id.ll_tjsy);
            if (llTjsy == null) break lookup;
            missingId = R.id.rl_home_title;
            RelativeLayout rlHomeTitle = (RelativeLayout) view.findViewById(R.id.rl_home_title);
            if (rlHomeTitle == null) break lookup;
            missingId = R.id.tv_app_name;
            TextView tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
            if (tvAppName == null) break lookup;
            missingId = R.id.tv_home_beian;
            TextView tvHomeBeian = (TextView) view.findViewById(R.id.tv_home_beian);
            if (tvHomeBeian == null) break lookup;
            // The root view is cast to RelativeLayout, so a layout with any other root type throws
            // ClassCastException here, after every child was found.
            newBinding = new FragmentHomeBinding((RelativeLayout) view,
                    clTpcfbl, clTxlshf, gridLayout, homeTop, ivSetting, llCxsb,
                    llDbsb, llDtpj, llGszh, llPtsz, llPzfy,
                    llTjsy, rlHomeTitle, tvAppName, tvHomeBeian);
        }
        // newBinding stays null only if a lookup broke out of the block, so the message names the
        // first missing view.
        if (newBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Assigned only once every lookup has succeeded, so a partly filled binding is never
        // stored.
        binding = newBinding;

        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while it is attached.
        FragmentActivity hostActivity = requireActivity();
        RelativeLayout container = binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.rlHomeTitle");
        StatusBarHelper.applyStatusBarPadding(hostActivity, container);

        binding.detailsTextView.setText(getString(R.string.app_name));

        ImageView settingIcon = binding.imageUp;
        Intrinsics.checkNotNullExpressionValue(settingIcon, "binding.ivSetting");
        ViewExtKt.throttleClick(settingIcon, new Function0() {
            @Override
            public Object invoke() {
                startActivity(new Intent(requireContext(), MineActivity.class));
                // Every click callback returns this same INSTANCE, so the result holds nothing
                // specific to the click.
                return Unit.INSTANCE;
            }
        });

        // setFlags replaces the whole flag set rather than adding to it, so underline is the only
        // flag left on this text's paint.
        binding.titleTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView beianText = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(beianText, "binding.tvHomeBeian");
        ViewExtKt.throttleClick(beianText, new Function0() {

            @Override
            public Object invoke() {
                // Each click resolves the activity afresh instead of keeping one from loadData; it
                // throws if the fragment has been detached by the time of the click.
                Context context = requireActivity();
                Intent intent = new Intent();
                intent.putExtra("url", "https://beian.miit.gov.cn/");
                intent.putExtra("title", "备案");
                intent.putExtra("type", 1);
                Intrinsics.checkNotNull(context);
                intent.setClass(context, HtmlActivity.class);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        ImageView photoTextTile = binding.imageView3;
        Intrinsics.checkNotNullExpressionValue(photoTextTile, "binding.llPtsz");
        ViewExtKt.throttleClick(photoTextTile, new Function0() {

            @Override
            public Object invoke() {
                // Each camera tile differs only in the contentType it passes: 3 here, 8, 9 and 10
                // below.
                openCamera(HomeFragment.this, 3);
                return Unit.INSTANCE;
            }
        });

        LinearLayout formatTile = binding.llContainer2;
        Intrinsics.checkNotNullExpressionValue(formatTile, "binding.llGszh");
        ViewExtKt.throttleClick(formatTile, new Function0() {

            @Override
            public Object invoke() {
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewExtKt.checkPermission(requireActivity, ViewExtKt.getStoragePermissions(), 2, new OpenFormatPictureListAction(HomeFragment.this));
                return Unit.INSTANCE;
            }
        });

        LinearLayout landmarkTile = binding.container2;
        Intrinsics.checkNotNullExpressionValue(landmarkTile, "binding.llDbsb");
        ViewExtKt.throttleClick(landmarkTile, new Function0() {

            @Override
            public Object invoke() {
                openCamera(HomeFragment.this, 8);
                return Unit.INSTANCE;
            }
        });

        ImageView photoTranslateTile = binding.photoImageView;
        Intrinsics.checkNotNullExpressionValue(photoTranslateTile, "binding.llPzfy");
        ViewExtKt.throttleClick(photoTranslateTile, new Function0() {

            @Override
            public Object invoke() {
                startActivity(new Intent(requireContext(), TranslateCameraActivity.class));
                return Unit.INSTANCE;
            }
        });

        LinearLayout watermarkTile = binding.llContainer3;
        Intrinsics.checkNotNullExpressionValue(watermarkTile, "binding.llTjsy");
        ViewExtKt.throttleClick(watermarkTile, new Function0() {

            @Override
            public Object invoke() {
                openCamera(HomeFragment.this, 9);
                return Unit.INSTANCE;
            }
        });

        LinearLayout carModelTile = binding.container1;
        Intrinsics.checkNotNullExpressionValue(carModelTile, "binding.llCxsb");
        ViewExtKt.throttleClick(carModelTile, new Function0() {

            @Override
            public Object invoke() {
                openCamera(HomeFragment.this, 10);
                return Unit.INSTANCE;
            }
        });

        LinearLayout puzzleTile = binding.llContainer;
        Intrinsics.checkNotNullExpressionValue(puzzleTile, "binding.llDtpj");
        ViewExtKt.throttleClick(puzzleTile, new Function0() {

            @Override
            public Object invoke() {
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewExtKt.checkPermission(requireActivity, ViewExtKt.getStoragePermissions(), 2, new OpenPuzzlePickerAction(HomeFragment.this));
                return Unit.INSTANCE;
            }
        });


        ImageView clTxlshf = binding.imageLeft;
        Intrinsics.checkNotNullExpressionValue(clTxlshf, "binding.clTxlshf");
        ViewExtKt.throttleClick(clTxlshf, new Function0() {
            @Override
            public Object invoke() {
                Activity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Intrinsics.checkNotNullParameter(requireActivity, "activity");
                // 创建一个Intent对象，指定当前活动和要启动的目标活动
                Intent intent = new Intent(requireActivity, VisionEntryActivity.class);
                // Both image tiles open VisionEntryActivity; only "from_statu" (11 here, 23 below)
                // tells the two entries apart.
                intent.putExtra(
                        "from_statu",
                        11
                );
                // 启动活动
                requireActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        ImageView clTpcfbl = binding.imageDown;
        Intrinsics.checkNotNullExpressionValue(clTpcfbl, "binding.clTpcfbl");
        ViewExtKt.throttleClick(clTpcfbl, new Function0() {
            @Override
            public Object invoke() {
                Activity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Intrinsics.checkNotNullParameter(requireActivity, "activity");
                // 创建一个Intent对象，指定当前活动和要启动的目标活动
                Intent intent = new Intent(requireActivity, VisionEntryActivity.class);
                intent.putExtra(
                        "from_statu",
                        23
                );
                // 启动活动
                requireActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
        });


    }

}
