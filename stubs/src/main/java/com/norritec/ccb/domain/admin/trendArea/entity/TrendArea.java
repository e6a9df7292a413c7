/*
 * Stand-in for the host framework: a trend area (CI_TREND_AREA), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.trendArea.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface TrendArea extends SimpleKeyedBusinessEntity<TrendArea> {

	public static final EntityProperties properties = new EntityProperties();

	public TrendArea_Id getId();

	public Algorithm getMeterReadEstimationAlgorithm();

	public TrendArea_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TrendArea> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TrendArea> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Algorithm> meterReadEstimationAlgorithm = new ManyToOnePropertyValue<Algorithm>(this, "meterReadEstimationAlgorithm", "CI_TREND_AREA", Algorithm.class, "EST_ALG_CD");

		public final IdProperty<TrendArea> id = new IdProperty<TrendArea>(this, "CI_TREND_AREA", "CI_TREND_AREA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TREND_AREA");
	}
}
