/*
 * Stand-in for the host framework: a bank (CI_BANK), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.admin.bank.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Bank extends SimpleKeyedBusinessEntity<Bank> {

	public static final EntityProperties properties = new EntityProperties();

	public Bank_Id getId();

	public Bank_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Bank> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Bank> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Bank> id = new IdProperty<Bank>(this, "CI_BANK", "CI_BANK_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BANK");
	}
}
