/*
 * Stand-in for the host framework: a trend class (CI_TREND_CL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.trendClass.entity;

import java.math.BigInteger;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface TrendClass extends SimpleKeyedBusinessEntity<TrendClass> {

	public static final EntityProperties properties = new EntityProperties();

	public TrendClass_Id getId();

	public BigInteger getNumberOfReads();

	public TrendClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TrendClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TrendClass> referencingProperty) {
			super(referencingProperty);
		}

		public final IntegerProperty numberOfReads = new IntegerProperty(new SinglePropertyStaticMetadata(this, "numberOfReads", "CI_TREND_CL", "NBR_READS", false, 15, 0));

		public final IdProperty<TrendClass> id = new IdProperty<TrendClass>(this, "CI_TREND_CL", "CI_TREND_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TREND_CL");
	}
}
