package app.module.Action.Action.mine.mine;

public final class ActivitySplashBinding extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MinePresenter presenter;
    // Shows the presenter's dialog, creating it on first use.
    @Override
    public Object invoke() {
        if (this.presenter.dialog == null) {
            // Cached on the presenter, so later calls reuse this dialog instead of building a new
            // one.
            this.presenter.dialog = new app.module.Action.Action.mine.mine.dialog.Action(this.presenter.context, 0);
        }
        app.module.Action.Action.mine.mine.dialog.Action action = this.presenter.dialog;
        if (action != null) {
            // A fresh listener is attached before every show, so each confirm reports to this
            // presenter.
            ImageRepository imageRepository = new ImageRepository(this.presenter);
            kotlin.jvm.internal.Intrinsics.γΩαλΩπλΣδ(imageRepository, "onClickListen");
            action.onClickListen = imageRepository;
            action.show();
        }
        return kotlin.Unit.INSTANCE;
    }
    public ActivitySplashBinding(MinePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
