/*
 * Stand-in for the host framework: a bill segment service quantity (CI_BSEG_SQ), keyed by UOM_CD,
 * TOU_CD, SQI_CD, BSEG_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;

public interface BillSegmentServiceQuantity extends CompositeKeyedBusinessEntity<BillSegmentServiceQuantity> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSegmentServiceQuantity_Id getId();

	public String fetchIdUnitOfMeasure();

	public String fetchIdTimeOfUse();

	public String fetchIdServiceQuantityIdentifier();

	public BillSegment fetchIdBillSegment();

	public BigDecimal getBillableServiceQuantity();

	public BigDecimal getInitialServiceQuantity();

	public BillSegmentServiceQuantity_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSegmentServiceQuantity> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSegmentServiceQuantity> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<UnitOfMeasure> unitOfMeasure = new ManyToOnePropertyValue<UnitOfMeasure>(this, "unitOfMeasure", "CI_BSEG_SQ", UnitOfMeasure.class, "UOM_CD");

		public final ManyToOnePropertyValue<TimeOfUse> timeOfUse = new ManyToOnePropertyValue<TimeOfUse>(this, "timeOfUse", "CI_BSEG_SQ", TimeOfUse.class, "TOU_CD");

		public final ManyToOnePropertyValue<ServiceQuantityIdentifier> serviceQuantityIdentifier = new ManyToOnePropertyValue<ServiceQuantityIdentifier>(this, "serviceQuantityIdentifier", "CI_BSEG_SQ", ServiceQuantityIdentifier.class, "SQI_CD");

		public final ManyToOnePropertyValue<BillSegment> billSegment = new ManyToOnePropertyValue<BillSegment>(this, "billSegment", "CI_BSEG_SQ", BillSegment.class, "BSEG_ID");

		public final DecimalProperty billableServiceQuantity = new DecimalProperty(new SinglePropertyStaticMetadata(this, "billableServiceQuantity", "CI_BSEG_SQ", "BILL_SQ", false, 18, 6));

		public final DecimalProperty initialServiceQuantity = new DecimalProperty(new SinglePropertyStaticMetadata(this, "initialServiceQuantity", "CI_BSEG_SQ", "INIT_SQ", false, 18, 6));

		public final VersionProperty version = new VersionProperty(this, "CI_BSEG_SQ");

		public final IdProperty<BillSegmentServiceQuantity> id = new IdProperty<BillSegmentServiceQuantity>(this, "CI_BSEG_SQ", "CI_BSEG_SQ_PK", "CI");
	}
}
