/*
 * List adapter base that builds the bottom "more" cell from the owning screen's state. It reads
 * the loading flag from that screen's Model_VCProp.
 */
package net.zentara.supersp.vc;

import android.content.Context;
import android.view.View;

import cn.belvazo.app.R;

import net.zentara.base.MyObj_ListAdapter;
import net.zentara.base.MyVC;
import net.zentara.model.Model_VCProp;

public abstract class AppObj_ListAdapter<T> extends MyObj_ListAdapter<T> {

	public AppObj_ListAdapter(Context context) {
		super(context);
	}

	/**
	 * Inflates a fresh cell on each call, so the result can be added to the list's bottom slot
	 * directly.
	 */
	public View funcSetupAndGetCellMore() {
		View compCellMore = propInflater.inflate(R.layout.common_cell_more, null);
		// The inflater's context must be a MyVC screen; any other context makes this cast throw.
		MyVC vc = (MyVC) propInflater.getContext();
		Model_VCProp vc_prop = vc.propVCProp;
		// Three outcomes: list non-empty with more pages and a load running shows the spinner; the
		// same but idle shows the tappable "more" row, whose id is the one AppVC_PRE_00.onClick
		// handles; an empty list or no further pages hides all three.
		if (propListData.size() >= 1 && propHasMore == true) {
			if (vc_prop.propLoading) {
				compCellMore.findViewById(R.id.compCellLoading).setVisibility(View.VISIBLE);
				compCellMore.findViewById(R.id.compCellLoading_pbar).setVisibility(View.VISIBLE);
				compCellMore.findViewById(R.id.compCellMore_inner).setVisibility(View.GONE);
			} else {
				compCellMore.findViewById(R.id.compCellLoading).setVisibility(View.GONE);
				compCellMore.findViewById(R.id.compCellLoading_pbar).setVisibility(View.GONE);
				compCellMore.findViewById(R.id.compCellMore_inner).setVisibility(View.VISIBLE);
			}
		} else {
			compCellMore.findViewById(R.id.compCellLoading).setVisibility(View.GONE);
			compCellMore.findViewById(R.id.compCellLoading_pbar).setVisibility(View.GONE);
			compCellMore.findViewById(R.id.compCellMore_inner).setVisibility(View.GONE);
		}
		return compCellMore;
	}

}
