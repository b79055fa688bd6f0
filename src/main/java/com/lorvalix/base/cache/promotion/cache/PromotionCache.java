/*
 * Serializable cache entry that pairs a promotion id and a long timestamp with the PromotionDto it
 * holds; its setters store each value as given, with no checks, and its getters return those same
 * values.
 */
package com.lorvalix.base.cache.promotion.cache;

import com.lorvalix.base.cache.promotion.dto.PromotionDto;

import java.io.Serializable;

/**
 * 活动缓存实体
 */
public class PromotionCache implements Serializable {

    // 活动id
    private int promotionId;
    // 获取数据时间戳
    private long timestamp;
    // 需要缓存的数据
    private PromotionDto promotionDto;

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PromotionDto getPromotionDto() {
        return promotionDto;
    }

    public void setPromotionDto(PromotionDto promotionDto) {
        this.promotionDto = promotionDto;
    }
}
