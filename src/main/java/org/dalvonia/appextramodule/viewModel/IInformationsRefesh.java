/*
 * Callback contract with one method receiving a response string, an int type and a position.
 */
package org.dalvonia.appextramodule.viewModel;

public interface IInformationsRefesh {
   void onRefeshs(String response,int type,int position);

}
