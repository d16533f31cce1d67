/*
 * Robolectric tests of the commons dialogs on a BaseActivity: each shows the text it was given and
 * reports or dismisses on its buttons. Dialogs returned by their factories are checked directly.
 * The fragment dialogs and BaseActivity.showLoading do not return theirs, so those are taken from
 * ShadowDialog.getLatestDialog. Fragment dialogs are also checked for replacing one already
 * showing, and for being restored under the tags toast and loading after the activity is
 * recreated.
 */
package com.cyrolix.commons.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.cyrolix.commons.R;
import com.cyrolix.commons.activity.BaseActivity;
import com.cyrolix.commons.dialog.fragment.BaseDialogFragment;
import com.cyrolix.commons.dialog.fragment.DialogLoading;
import com.cyrolix.commons.dialog.fragment.FragmentLoading;
import com.cyrolix.commons.dialog.fragment.FragmentToast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs of com.cyrolix.commons.dialog show their texts and answer their buttons. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * has that id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmAndToastDialogsShowTheirTextAndReportTheButton() {
        List<Boolean> answers = new ArrayList<>();
        DialogConfirm confirm = DialogConfirm.makeText(activity, "删除", "确定删除吗？");
        // Both dialogs add to the same list, so the order of the answers is checked at the end.
        confirm.setListener(answers::add);
        confirm.show();
        assertEquals("删除", text(confirm, R.id.dialog_title));
        assertEquals("确定删除吗？", text(confirm, R.id.dialog_content));
        // Cancel reports false and dismisses the dialog.
        confirm.findViewById(R.id.cancel).performClick();
        assertFalse(confirm.isShowing());

        DialogToast toast = DialogToast.makeText(activity, "提示", "已保存");
        toast.setListener(answers::add);
        toast.show();
        assertEquals("已保存", text(toast, R.id.dialog_content));
        // Confirm on the toast dialog reports true and dismisses it.
        toast.findViewById(R.id.confirm).performClick();
        assertFalse(toast.isShowing());
        // false from the confirm dialog's cancel, then true from the toast's confirm.
        assertEquals(List.of(false, true), answers);
    }

    @Test
    public void confirmButtonNamesSetBeforeShowingAreShown() {
        DialogConfirm confirm = DialogConfirm.makeText(activity, "删除", "确定删除吗？");
        // The names are set before show, so they must survive the dialog building its views.
        confirm.setPositiveName("删除");
        confirm.setNegativeName("保留");
        confirm.show();
        // The positive button has the id confirm and the negative button cancel.
        assertEquals("删除", text(confirm, R.id.confirm));
        assertEquals("保留", text(confirm, R.id.cancel));
    }

    @Test
    public void loadingDialogsShowTheirMessageUntilClosed() {
        // DialogLoading2.show returns the dialog it shows, while close is static and takes no
        // instance.
        DialogLoading2 loading2 = DialogLoading2.show(activity, "同步中");
        assertTrue(loading2.isShowing());
        assertEquals("同步中", text(loading2, R.id.tipTextView));
        DialogLoading2.close();
        assertFalse(loading2.isShowing());

        // showLoading returns nothing, so its dialog is taken as the latest one Robolectric
        // recorded.
        activity.showLoading("加载中");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("加载中", text(shown, R.id.tipTextView));
        activity.hideLoading();
        assertFalse(shown.isShowing());

        DialogLoading loading = DialogLoading.show(activity, "上传中");
        assertTrue(loading.isShowing());
        assertEquals("上传中", text(loading, R.id.tipTextView));
        DialogLoading.close();
        assertFalse(loading.isShowing());
    }

    @Test
    public void fragmentDialogsShowOnTheActivity() {
        FragmentToast toast = FragmentToast.newInstance(activity, "打印完成");
        toast.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("打印完成", text(shown, R.id.dialog_content));
        // Pressing confirm dismisses the fragment's dialog.
        shown.findViewById(R.id.confirm).performClick();
        assertFalse(shown.isShowing());

        FragmentLoading loading = FragmentLoading.newInstance(activity, "加载");
        loading.show();
        shown = ShadowDialog.getLatestDialog();
        assertEquals("加载", text(shown, R.id.tipTextView));
        // Here close is an instance method, unlike the static close of DialogLoading and
        // DialogLoading2.
        loading.close();
        assertFalse(shown.isShowing());
    }

    @Test
    public void aFragmentDialogShownAgainReplacesTheOneShowing() {
        FragmentToast.newInstance(activity, "打印完成").show();
        Dialog first = ShadowDialog.getLatestDialog();
        FragmentToast.newInstance(activity, "上传完成").show();
        // A second toast shown while one is up dismisses the first.
        assertFalse(first.isShowing());

        FragmentLoading.newInstance(activity, "加载").show();
        first = ShadowDialog.getLatestDialog();
        FragmentLoading.newInstance(activity, "上传").show();
        // Loading dialogs are checked the same way, apart from the toasts.
        assertFalse(first.isShowing());
    }

    @Test
    public void fragmentDialogsShowAgainAfterTheActivityIsRecreated() {
        // A separate controller, since recreate needs one; the field activity is not used here.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        FragmentToast.newInstance(controller.get(), "打印完成").show();
        FragmentLoading.newInstance(controller.get(), "加载").show();
        // recreate destroys and rebuilds the activity, and the fragment manager restores its
        // fragments.
        controller.recreate();
        // The restored fragments are found by their tags, and their dialogs must still show the
        // original text.
        Dialog toast = ((BaseDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("toast")).getDialog();
        assertEquals("打印完成", text(toast, R.id.dialog_content));
        Dialog loading = ((BaseDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("loading")).getDialog();
        assertEquals("加载", text(loading, R.id.tipTextView));
    }
}
