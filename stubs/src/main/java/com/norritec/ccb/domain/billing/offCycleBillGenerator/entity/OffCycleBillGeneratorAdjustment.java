/*
 * Stand-in for the host framework: an off cycle bill generator adjustment (C1_OFFCYC_BGEN_ADJ),
 * keyed by ADJ_ID, OFFCYC_BGEN_ID; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;

public interface OffCycleBillGeneratorAdjustment extends CompositeKeyedBusinessEntity<OffCycleBillGeneratorAdjustment> {

	public static final EntityProperties properties = new EntityProperties();

	public OffCycleBillGeneratorAdjustment_Id getId();

	public Adjustment fetchIdAdjustment();

	public OffCycleBillGenerator fetchIdOffCycleBillGenerator();

	public OffCycleBillGeneratorAdjustment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OffCycleBillGeneratorAdjustment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OffCycleBillGeneratorAdjustment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Adjustment> adjustment = new ManyToOnePropertyValue<Adjustment>(this, "adjustment", "C1_OFFCYC_BGEN_ADJ", Adjustment.class, "ADJ_ID");

		public final ManyToOnePropertyValue<OffCycleBillGenerator> offCycleBillGenerator = new ManyToOnePropertyValue<OffCycleBillGenerator>(this, "offCycleBillGenerator", "C1_OFFCYC_BGEN_ADJ", OffCycleBillGenerator.class, "OFFCYC_BGEN_ID");

		public final VersionProperty version = new VersionProperty(this, "C1_OFFCYC_BGEN_ADJ");

		public final IdProperty<OffCycleBillGeneratorAdjustment> id = new IdProperty<OffCycleBillGeneratorAdjustment>(this, "C1_OFFCYC_BGEN_ADJ", "C1_OFFCYC_BGEN_ADJ_PK", "CI");
	}
}
