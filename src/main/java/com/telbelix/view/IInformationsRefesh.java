package com.telbelix.view;

/**
 * 资讯评论和点赞请求的回调。
 */
public interface IInformationsRefesh {
    /**
     * @param type     0 发表评论, 1 点赞, 2 取消点赞, 3 删除评论
     * @param position 操作的评论位置
     */
    void onRefeshs(int type, int position);
}
