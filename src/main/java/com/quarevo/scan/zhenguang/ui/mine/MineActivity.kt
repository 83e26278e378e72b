/*
 * Settings screen that binds its rows and hands each tap to an action object. initView binds the
 * layout, pads the title below the status bar, gathers the rows into a Views holder and creates
 * one MinePagePresenter from this activity and that holder. Each click is wired through
 * throttleClick. Update checks use the shared CheckUpdateAction instance rather than the
 * presenter, and back goes to the presenter's onBackClick.
 */
package com.quarevo.scan.zhenguang.ui.mine

import android.os.Bundle
import app.feature.core.core.mine.mine.AboutUsAction
import app.feature.core.core.mine.mine.MinePagePresenter
import app.feature.core.core.mine.mine.CheckUpdateAction
import app.format.task.throttleClick
import app.module.Action.Action.mine.mine.DeleteAccountAction
import app.module.Action.Action.mine.mine.BeianAction
import app.module.Action.Action.mine.mine.FeedbackAction
import app.module.Action.Action.mine.mine.UserAgreementAction
import app.ui.base.BaseActivity
import app.ui.base.base.click.click.PrivacyPolicyAction
import app.ui.base.common.mine.settings.ShowRevokeDialogAction
import app.ui.binding.ActivityMineBinding
import app.util.StatusBarHelper
import com.quarevo.scan.zhenguang.R

/**
 * Settings ("mine"): about, feedback, check update, privacy policy, user agreement, beian,
 * delete account and revoke agreement; each row runs its handler through the presenter.
 */
class MineActivity : BaseActivity() {
    private lateinit var binding: ActivityMineBinding
    lateinit var presenter: MinePagePresenter

    override fun getLayoutId(): Int = R.layout.activity_mine

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMineBinding.bind(contentRoot())
        StatusBarHelper.applyStatusBarPadding(this, binding.mineTitle)
        // Positional arguments must follow the order of the Views constructor; the wiring below
        // reads the rows back by property name.
        val views = MinePagePresenter.Views(
            binding.mineBeian, binding.rlAbout, binding.rlFeedback, binding.rlUpdate, binding.rlPrivacy,
            binding.rlUser, binding.rlDelete, binding.topView, binding.rlRevoke, binding.backImage,
        )
        // Set once here, before any tap can happen; the click lambdas read it only when run.
        presenter = MinePagePresenter(this, views)
        // Each tap builds a fresh action around the presenter and runs it at once.
        views.about.throttleClick { AboutUsAction(presenter).invoke() }
        views.feedback.throttleClick { FeedbackAction(presenter).invoke() }
        views.update.throttleClick { CheckUpdateAction.INSTANCE.invoke() }
        views.privacy.throttleClick { PrivacyPolicyAction(presenter).invoke() }
        views.userAgreement.throttleClick { UserAgreementAction(presenter).invoke() }
        views.beian.throttleClick { BeianAction(presenter).invoke() }
        views.deleteAccount.throttleClick { DeleteAccountAction(presenter).invoke() }
        views.revokeAgreement.throttleClick { ShowRevokeDialogAction(presenter).invoke() }
        views.back.throttleClick { MinePagePresenter.onBackClick(presenter, views.back) }
    }
}
