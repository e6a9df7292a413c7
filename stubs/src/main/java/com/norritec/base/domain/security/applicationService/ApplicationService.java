/*
 * Stand-in for the host framework: an application service (SC_APP_SERVICE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ApplicationService extends SimpleKeyedBusinessEntity<ApplicationService> {

	public static final EntityProperties properties = new EntityProperties();

	public ApplicationService_Id getId();

	public ApplicationService_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ApplicationService> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ApplicationService> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ApplicationService> id = new IdProperty<ApplicationService>(this, "SC_APP_SERVICE", "SC_APP_SERVICE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_APP_SERVICE");
	}
}
