// Stand-in for the installer's OracleHome model class: GIEnv only uses it as a map key.
package model.common;

public class OracleHome
{
}//end class OracleHome
