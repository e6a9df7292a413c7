/*
 * Stand-in for the host framework: a business service (F1_BUS_SVC), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BusinessService extends SimpleKeyedBusinessEntity<BusinessService> {

	public static final EntityProperties properties = new EntityProperties();

	public BusinessService_Id getId();

	public BusinessService_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BusinessService> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BusinessService> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<BusinessService> id = new IdProperty<BusinessService>(this, "F1_BUS_SVC", "F1_BUS_SVC_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_BUS_SVC");
	}
}
