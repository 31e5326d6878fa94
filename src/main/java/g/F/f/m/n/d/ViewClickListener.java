package g.F.f.m.n.d;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment;
import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment_ViewBinding;

/**
 * A click on the clean list's back or clean view: calls viewClick with the clicked view.
 */
public class ViewClickListener extends DebouncingOnClickListener {

    public final CleanFragment target;

    public ViewClickListener(CleanFragment_ViewBinding binding, CleanFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.viewClick(p0);
    }
}
