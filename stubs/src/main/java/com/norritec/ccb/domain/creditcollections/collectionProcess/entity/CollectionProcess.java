/*
 * Stand-in for the host framework: a collection process (CI_COLL_PROC), keyed by COLL_PROC_ID; a
 * host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.CollectionStatusLookup;
import com.norritec.ccb.api.lookup.CollectionStatusReasonLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CollectionProcess extends SimpleKeyedBusinessEntity<CollectionProcess> {

	public static final EntityProperties properties = new EntityProperties();

	public CollectionProcess_Id getId();

	public Account getAccount();

	public Account_Id getAccountId();

	public CollectionStatusLookup getCollectionProcessStatus();

	public CollectionStatusReasonLookup getCollectionStatusReason();

	/** Cancels the collection process: status inactive, with the reason. */
	public default void cancel(CollectionStatusReasonLookup reason) {
		CollectionProcess_DTO dto = getDTO();
		dto.setCollectionProcessStatus(CollectionStatusLookup.constants.INACTIVE);
		dto.setCollectionStatusReason(reason);
		setDTO(dto);
	}

	public CollectionProcess_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CollectionProcess> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CollectionProcess> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_COLL_PROC", Account.class, "ACCT_ID");

		public final LookupProperty<CollectionStatusLookup> collectionProcessStatus = new LookupProperty<CollectionStatusLookup>(new SinglePropertyStaticMetadata(this, "collectionProcessStatus", "CI_COLL_PROC", "COLL_STATUS_FLG", false, 4, 0));

		public final LookupProperty<CollectionStatusReasonLookup> collectionStatusReason = new LookupProperty<CollectionStatusReasonLookup>(new SinglePropertyStaticMetadata(this, "collectionStatusReason", "CI_COLL_PROC", "COLL_STAT_RSN_FLG", false, 4, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_COLL_PROC");

		public final IdProperty<CollectionProcess> id = new IdProperty<CollectionProcess>(this, "CI_COLL_PROC", "CI_COLL_PROC_PK", "CI");
	}
}
