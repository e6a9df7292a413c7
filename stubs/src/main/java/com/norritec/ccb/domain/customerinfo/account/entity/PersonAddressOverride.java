/*
 * Stand-in for the host framework: a person address override (CI_ACCT_PER_ADDR), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;

public interface PersonAddressOverride extends CompositeKeyedBusinessEntity<PersonAddressOverride> {

	public static final EntityProperties properties = new EntityProperties();

	public PersonAddressOverride_Id getId();

	public String getAddress1();

	public String getAddress2();

	public String getAddress3();

	public String getAddress4();

	public String getCity();

	public Country_Id getCountryId();

	public String getPostal();

	public String getState();

	public PersonAddressOverride_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PersonAddressOverride> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PersonAddressOverride> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_ACCT_PER_ADDR", Account.class, "ACCT_ID");

		public final ManyToOnePropertyValue<Person> person = new ManyToOnePropertyValue<Person>(this, "person", "CI_ACCT_PER_ADDR", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<Country> countryId = new ManyToOnePropertyValue<Country>(this, "countryId", "CI_ACCT_PER_ADDR", Country.class, "COUNTRY");

		public final StringProperty address1 = new StringProperty(new SinglePropertyStaticMetadata(this, "address1", "CI_ACCT_PER_ADDR", "ADDRESS1", false, 4000, 0));

		public final StringProperty address2 = new StringProperty(new SinglePropertyStaticMetadata(this, "address2", "CI_ACCT_PER_ADDR", "ADDRESS2", false, 4000, 0));

		public final StringProperty address3 = new StringProperty(new SinglePropertyStaticMetadata(this, "address3", "CI_ACCT_PER_ADDR", "ADDRESS3", false, 4000, 0));

		public final StringProperty address4 = new StringProperty(new SinglePropertyStaticMetadata(this, "address4", "CI_ACCT_PER_ADDR", "ADDRESS4", false, 4000, 0));

		public final StringProperty city = new StringProperty(new SinglePropertyStaticMetadata(this, "city", "CI_ACCT_PER_ADDR", "CITY", false, 4000, 0));

		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", "CI_ACCT_PER_ADDR", "POSTAL", false, 4000, 0));

		public final StringProperty state = new StringProperty(new SinglePropertyStaticMetadata(this, "state", "CI_ACCT_PER_ADDR", "STATE", false, 4000, 0));

		public final IdProperty<PersonAddressOverride> id = new IdProperty<PersonAddressOverride>(this, "CI_ACCT_PER_ADDR", "CI_ACCT_PER_ADDR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT_PER_ADDR");
	}
}
