/*
 * Stand-in for the host framework: a security type (SC_SECURITY_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.security.securityType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface SecurityType extends SimpleKeyedBusinessEntity<SecurityType> {

	public static final EntityProperties properties = new EntityProperties();

	public SecurityType_Id getId();

	public SecurityType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SecurityType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SecurityType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<SecurityType> id = new IdProperty<SecurityType>(this, "SC_SECURITY_TYPE", "SC_SECURITY_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_SECURITY_TYPE");
	}
}
