/*
 * Stand-in for the host framework: a service provider valid for an SA type and SA relationship
 * type (CI_SPR_VALID), a host entity read and written through the stand-in's entity store (each
 * getter answers the property of the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;

public interface ValidServiceProvider extends CompositeKeyedBusinessEntity<ValidServiceProvider> {

	public static final EntityProperties properties = new EntityProperties();

	public ValidServiceProvider_Id getId();

	public static class EntityProperties extends PropertyHolder<ValidServiceProvider> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ValidServiceProvider> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<SaTypeSaRelationshipType> saTypeSaRelationshipType = new ManyToOnePropertyValue<SaTypeSaRelationshipType>(this, "saTypeSaRelationshipType", "CI_SPR_VALID", SaTypeSaRelationshipType.class, "CIS_DIVISION", "SA_TYPE_CD", "SA_REL_TYPE_CD");

		public final ManyToOnePropertyValue<ServiceProvider> serviceProvider = new ManyToOnePropertyValue<ServiceProvider>(this, "serviceProvider", "CI_SPR_VALID", ServiceProvider.class, "SPR_CD");

		public final IdProperty<ValidServiceProvider> id = new IdProperty<ValidServiceProvider>(this, "CI_SPR_VALID", "CI_SPR_VALID_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SPR_VALID");
	}
}
