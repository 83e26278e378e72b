// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry here serves.
// requestEach asks Android for each permission through a headless fragment and emits one Permission
// per name with the user's answer; names already granted are emitted at once. requestEachCombined
// emits a single Permission for all the names, granted only when every one is granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * requestEach asks Android as soon as it is called and, unless every name is already granted,
 * requests all of them again through a new fragment, whereas the library asks only on subscription
 * and only for the names not yet granted.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            Permission[] granted = new Permission[permissions.length];
            for (int i = 0; i < permissions.length; i++) granted[i] = new Permission(permissions[i], true);
            return Observable.fromArray(granted);
        }
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, 42);
        return fragment.results;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(Permission::new).toObservable();
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Permission> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            results.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the library's Permission, this one has no shouldShowRequestPermissionRationale field.
     */
    public static class Permission {
        public final String name;
        public final boolean granted;

        public Permission(String name, boolean granted) {
            this.name = name;
            this.granted = granted;
        }

        Permission(java.util.List<Permission> permissions) {
            StringBuilder names = new StringBuilder();
            boolean all = true;
            for (Permission p : permissions) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                all &= p.granted;
            }
            this.name = names.toString();
            this.granted = all;
        }
    }
}
