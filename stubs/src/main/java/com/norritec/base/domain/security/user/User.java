/*
 * Stand-in for the host framework: an user (SC_USER), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface User extends SimpleKeyedBusinessEntity<User> {

	public static final EntityProperties properties = new EntityProperties();

	public User_Id getId();

	public AccessGroup_Id getAccessGroupId();

	public UserCharacteristics getCharacteristics();

	public String getEmailAddress();

	public String getFirstName();

	public UserGroups getGroups();

	public String getLastName();

	public AccessGroup fetchAccessGroup();

	public User_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<User> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<User> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<AccessGroup> accessGroupId = new ManyToOnePropertyValue<AccessGroup>(this, "accessGroupId", "SC_USER", AccessGroup.class, "ACCESS_GRP_CD");

		public final ManyToOnePropertyValue<DisplayProfile> displayProfileCodeId = new ManyToOnePropertyValue<DisplayProfile>(this, "displayProfileCodeId", "SC_USER", DisplayProfile.class, "DISP_PROF_CD");

		public final ManyToOnePropertyValue<NavigationOption> homeNavigationOptionId = new ManyToOnePropertyValue<NavigationOption>(this, "homeNavigationOptionId", "SC_USER", NavigationOption.class, "HOME_NAV_OPT_CD");

		public final ManyToOnePropertyValue<Language> languageId = new ManyToOnePropertyValue<Language>(this, "languageId", "SC_USER", Language.class, "LANGUAGE_CD");

		public final ManyToOnePropertyValue<User> portalsProfileUserId = new ManyToOnePropertyValue<User>(this, "portalsProfileUserId", "SC_USER", User.class, "PORTAL_PROF_USER_ID");

		public final StringProperty emailAddress = new StringProperty(new SinglePropertyStaticMetadata(this, "emailAddress", "SC_USER", "EMAIL_ADDR", false, 4000, 0));

		public final StringProperty firstName = new StringProperty(new SinglePropertyStaticMetadata(this, "firstName", "SC_USER", "FIRST_NAME", false, 4000, 0));

		public final StringProperty lastName = new StringProperty(new SinglePropertyStaticMetadata(this, "lastName", "SC_USER", "LAST_NAME", false, 4000, 0));

		public final StringProperty dashboardWidth = new StringProperty(new SinglePropertyStaticMetadata(this, "dashboardWidth", "SC_USER", "DASHBOARD_WIDTH", false, 15, 0));

		public final StringProperty externalUserId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalUserId", "SC_USER", "EXT_USER_ID", false, 4000, 0));

		public final IntegerProperty toDoEntriesAge1 = new IntegerProperty(new SinglePropertyStaticMetadata(this, "toDoEntriesAge1", "SC_USER", "TD_ENTRY_AGE1", false, 15, 0));

		public final IntegerProperty toDoEntriesAge2 = new IntegerProperty(new SinglePropertyStaticMetadata(this, "toDoEntriesAge2", "SC_USER", "TD_ENTRY_AGE2", false, 15, 0));

		public final LookupProperty<UserEnableLookup> userEnable = new LookupProperty<UserEnableLookup>(new SinglePropertyStaticMetadata(this, "userEnable", "SC_USER", "USER_ENABLE_FLG", false, 30, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "SC_USER_CHAR");

		public final Groups groups = new Groups(this, "groups", "SC_USR_GRP_USR");

		public final IdProperty<User> id = new IdProperty<User>(this, "SC_USER", "SC_USER_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_USER");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return UserCharacteristic.properties;
			}
		}

		public static class Groups extends ChildCollectionProperty {

			Groups(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return UserGroupUser.properties;
			}
		}
	}
}
