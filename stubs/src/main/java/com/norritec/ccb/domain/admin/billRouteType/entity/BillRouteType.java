/*
 * Stand-in for the host framework: a bill route type (CI_BILL_RTE_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.billRouteType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface BillRouteType extends SimpleKeyedBusinessEntity<BillRouteType> {

	public static final EntityProperties properties = new EntityProperties();

	public BillRouteType_Id getId();

	public BillRouteType_DTO getDTO();

	/** The description in the language table CI_BILL_RTE_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_BILL_RTE_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<BillRouteType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillRouteType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<BillRouteType> id = new IdProperty<BillRouteType>(this, "CI_BILL_RTE_TYPE", "CI_BILL_RTE_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_RTE_TYPE");
	}
}
