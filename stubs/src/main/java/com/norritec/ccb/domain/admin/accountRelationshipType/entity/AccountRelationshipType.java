/*
 * Stand-in for the host framework: an account relationship type (CI_ACCT_REL_TYP), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.accountRelationshipType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AccountRelationshipType extends SimpleKeyedBusinessEntity<AccountRelationshipType> {

	public static final EntityProperties properties = new EntityProperties();

	public AccountRelationshipType_Id getId();

	public AccountRelationshipType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AccountRelationshipType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccountRelationshipType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<AccountRelationshipType> id = new IdProperty<AccountRelationshipType>(this, "CI_ACCT_REL_TYP", "CI_ACCT_REL_TYP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT_REL_TYP");
	}
}
