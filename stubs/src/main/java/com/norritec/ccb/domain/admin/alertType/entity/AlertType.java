/*
 * Stand-in for the host framework: an alert type (CI_ALERT_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.alertType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AlertType extends SimpleKeyedBusinessEntity<AlertType> {

	public static final EntityProperties properties = new EntityProperties();

	public AlertType_Id getId();

	public AlertType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AlertType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AlertType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<AlertType> id = new IdProperty<AlertType>(this, "CI_ALERT_TYPE", "CI_ALERT_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ALERT_TYPE");
	}
}
