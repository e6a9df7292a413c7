/*
 * Composite key for an extract row made of one part, the account id; it converts to and from a map
 * keyed by ACCT_ID and loads the Account entity on demand.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmExtr_Id extends EntityCompositeId<CmSbmExtr>
{
	/**
	 * NULL wraps Account_Id.NULL rather than a null reference.
	 */
	public final static CmSbmExtr_Id NULL = new CmSbmExtr_Id(Account_Id.NULL);

	private transient Account _account;
	private Account_Id _accountId;

	private static Collection<String> constructorFields = new ArrayList<String>();
	static{
		constructorFields.add("ACCT_ID");
	}


	public CmSbmExtr_Id(Account account)
	{
		setAccount(account);
	}

	public CmSbmExtr_Id(Account_Id accountId)
	{
		setAccountId(accountId);
	}

	/**
	 * The whole map goes to the superclass, while the Account_Id is built from a new map holding
	 * only the ACCT_ID entry.
	 */
	public CmSbmExtr_Id(Map<String, Object> valuePairs)
	{
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("ACCT_ID",valuePairs.get("ACCT_ID"));
		setAccountId(new Account_Id(subMap));
	}
	private CmSbmExtr_Id(){}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Falls back to Account_Id.NULL so the ACCT_ID key is present in the result even without
		// an account id.
		if(_accountId != null)
			subMap = _accountId.toMap();
		else
			subMap = Account_Id.NULL.toMap();

		map.put("ACCT_ID",subMap.get("ACCT_ID"));

		return map;
	}

	public Account getAccount()
	{
		// The Account is loaded from the id on first call and cached; the field is transient, so
		// after deserialization it is loaded again.
		if(_account == null)
		{
			_account = (Account)_accountId.getEntity();
		}
		return _account;
	}

	private void setAccount(Account aValue)
	{
		_account = aValue;
		if(aValue == null)
			_accountId = null;
		else
			_accountId = aValue.getId();
	}

	private void setAccountId(Account_Id anId)
	{
		_accountId = anId;
	}

	public Account_Id getAccountId()
	{
		return _accountId;
	}

  @Override
	public String getEntityName()
	{
		return "cmSbmExtr";
	}

	public String[] getManyToOneProperties()
	{
		return new String[] {
				"accountId",
		};
	}

	public String[] getSimpleProperties()
	{
		return new String[] {
		};
	}


  @Override
	protected Collection<String> getConstructorFields()
	{
		return constructorFields;
	}

  @Override
	public List<String> getAllowedNullProperties() {
		// A new empty list is returned on each call.
		List<String> props = new ArrayList<String>();
		return props;
	}

  @Override
  public Class<CmSbmExtr> getEntityInterface()
  {
    return CmSbmExtr.class;
  }

}
