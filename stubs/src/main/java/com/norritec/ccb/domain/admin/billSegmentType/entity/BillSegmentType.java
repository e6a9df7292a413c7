/*
 * Stand-in for the host framework: a bill segment type (CI_BILL_SEG_TYP), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.billSegmentType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillSegmentType extends SimpleKeyedBusinessEntity<BillSegmentType> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSegmentType_Id getId();

	public Algorithm_Id getAutoCancelAlgorithmId();

	public BillSegmentType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSegmentType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSegmentType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Algorithm> autoCancelAlgorithmId = new ManyToOnePropertyValue<Algorithm>(this, "autoCancelAlgorithmId", "CI_BILL_SEG_TYP", Algorithm.class, "AUTOX_ER_ALG_CD");

		public final IdProperty<BillSegmentType> id = new IdProperty<BillSegmentType>(this, "CI_BILL_SEG_TYP", "CI_BILL_SEG_TYP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_SEG_TYP");
	}
}
