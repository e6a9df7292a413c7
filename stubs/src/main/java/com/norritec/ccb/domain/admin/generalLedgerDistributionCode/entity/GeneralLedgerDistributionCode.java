/*
 * Stand-in for the host framework: a general ledger distribution code (CI_DST_CODE), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface GeneralLedgerDistributionCode extends SimpleKeyedBusinessEntity<GeneralLedgerDistributionCode> {

	public static final EntityProperties properties = new EntityProperties();

	public GeneralLedgerDistributionCode_Id getId();

	public GeneralLedgerDistributionCode_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<GeneralLedgerDistributionCode> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<GeneralLedgerDistributionCode> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<GeneralLedgerDistributionCode> id = new IdProperty<GeneralLedgerDistributionCode>(this, "CI_DST_CODE", "CI_DST_CODE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DST_CODE");
	}
}
