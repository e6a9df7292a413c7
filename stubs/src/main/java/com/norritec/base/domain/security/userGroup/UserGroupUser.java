/*
 * Stand-in for the host framework: an user group user (SC_USR_GRP_USR), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface UserGroupUser extends CompositeKeyedBusinessEntity<UserGroupUser> {

	public static final EntityProperties properties = new EntityProperties();

	public UserGroupUser_Id getId();

	public Date getExpirationDate();

	public UserGroup fetchIdUserGroup();

	public UserGroupUser_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UserGroupUser> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<UserGroupUser> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<UserGroup> userGroup = new ManyToOnePropertyValue<UserGroup>(this, "userGroup", "SC_USR_GRP_USR", UserGroup.class, "USR_GRP_ID");

		public final ManyToOnePropertyValue<User> user = new ManyToOnePropertyValue<User>(this, "user", "SC_USR_GRP_USR", User.class, "USER_ID");

		public final DateProperty expirationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "expirationDate", "SC_USR_GRP_USR", "EXPIRATION_DT", false, 10, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "SC_USR_GRP_USR", "OWNER_FLG", false, 30, 0));

		public final IdProperty<UserGroupUser> id = new IdProperty<UserGroupUser>(this, "SC_USR_GRP_USR", "SC_USR_GRP_USR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_USR_GRP_USR");
	}
}
