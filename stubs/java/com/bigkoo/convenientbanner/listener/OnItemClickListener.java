// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** A page was tapped; position indexes the list given to setPages. */
    void onItemClick(int position);
}
