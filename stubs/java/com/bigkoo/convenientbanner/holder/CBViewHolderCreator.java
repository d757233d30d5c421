// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves.
package com.bigkoo.convenientbanner.holder;

/** Gives the banner a new Holder for each page it makes. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
