/*
 * Home page payload: a list of banners and a list of VoteFunctionInfo items. Both lists are stored
 * and returned as given and stay null until set.
 */
package com.lornevio.teacher_xia.bean;

import java.util.List;

public class MainPageData {

    private List<BannerInfo> bannerInfos;
    private List<VoteFunctionInfo> voteFunctionInfos;

    public List<BannerInfo> getBannerInfos() {
        return bannerInfos;
    }

    public List<VoteFunctionInfo> getVoteFunctionInfos() {
        return voteFunctionInfos;
    }

    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }

    public void setVoteFunctionInfos(List<VoteFunctionInfo> voteFunctionInfos) {
        this.voteFunctionInfos = voteFunctionInfos;
    }
}
