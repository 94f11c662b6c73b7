/*
 * Wraps one of two profile editing screens as a two-argument composable callback. It holds the
 * navigation controller, edit view model and two integers captured at construction. On invocation
 * it passes them, together with the composer and the integer second argument, to either the avatar
 * screen or the edit profile screen.
 */
package app.editprofile;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.account.edit.AvatarScreenKt;
import com.evrolio.lite.modules.account.edit.EditInfoViewModel;
import com.evrolio.lite.modules.account.edit.EditProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class EditScreenContent implements Function2 {
    // 0 renders the avatar screen, anything else the edit profile screen.
    public final int classId;
    public final NavHostController navController;
    public final EditInfoViewModel viewModel;
    public final int observeApproval;
    public final int watchApproval;

    /**
     * The argument order differs from the field order: the selector comes last, after the two
     * integers that are passed through unchanged.
     */
    public EditScreenContent(NavHostController navHostController, EditInfoViewModel editInfoViewModel, int i, int i2, int i3) {
        this.classId = i3;
        this.navController = navHostController;
        this.viewModel = editInfoViewModel;
        this.observeApproval = i;
        this.watchApproval = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is unboxed, so it must be a non-null Integer; a null here
                // throws NullPointerException.
                return AvatarScreenKt.avatarScreen(this.navController, this.viewModel, this.observeApproval, this.watchApproval, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                return EditProfileScreenKt.updateEditProfileScreen(this.navController, this.viewModel, this.observeApproval, this.watchApproval, composer2, ((Integer) obj2).intValue());
        }
    }
}
