/*
 * Key holder for the POJO form of an extract row, carrying an account POJO and its id. setAccount
 * keeps the id in step with the account, while getAccount returns only what was set and, unlike
 * CmSbmExtr_Id, loads nothing.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO_Id;

public class CmSbmExtr_POJO_Id extends HibernatePOJOCompositeId
{

	private Account_POJO _account;
	private Account_POJO_Id _accountId;


	public Account_POJO getAccount()
	{
		return _account;
	}

	protected void setAccount(Account_POJO aValue)
	{
		_account = aValue;
		if(aValue == null)
			_accountId = null;
		else
			_accountId = aValue.getId();
	}

	protected void setAccountId(Account_POJO_Id anId)
	{
		_accountId = anId;
	}

	public Account_POJO_Id getAccountId()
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

}
