/*
 * Stand-in for the host framework: a contract quantity type (CI_CONT_QTY_TYPE), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.admin.contractQuantityType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface ContractQuantityType extends SimpleKeyedBusinessEntity<ContractQuantityType> {

	public static final EntityProperties properties = new EntityProperties();

	public ContractQuantityType_Id getId();

	public ContractQuantityType_DTO getDTO();

	/** The description in the language table CI_CONT_QTY_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_CONT_QTY_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<ContractQuantityType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ContractQuantityType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ContractQuantityType> id = new IdProperty<ContractQuantityType>(this, "CI_CONT_QTY_TYPE", "CI_CONT_QTY_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CONT_QTY_TYPE");
	}
}
