/*
 * Main screen that hosts the app's content screens as fragments in one frame. It runs in one of
 * two modes, chosen from its launch intent. If the intent carries a non-negative
 * ARG_FRAGMENT_TO_SHOW, it shows just that content with an up arrow and no drawer. Otherwise it
 * builds a navigation drawer and starts on the dashboard. Drawer taps and new intents both go
 * through showContent, which maps a content code to a fragment and swaps it in, retrying on resume
 * if the commit fails, and then forwards any pending notification intent once. It also serves
 * MainActivityInterface callers for logout and for opening the notification settings and task
 * screens, and opens the support chat from the drawer.
 */
package com.evdano.moysklad.mobile;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.common.SecurePreferences;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.counterparties.CounterpartyListFragment;
import com.evdano.moysklad.mobile.view.documents.monetary.MonetaryDocumentsFragment;
import com.evdano.moysklad.mobile.view.documents.trade.DocumentsFragment;
import com.evdano.moysklad.mobile.view.login.LoginActivity;
import com.evdano.moysklad.mobile.view.notifications.feed.NotificationsFeedFragment;
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsActivity;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment;
import com.evdano.moysklad.mobile.view.statistics.DashboardPagerFragment;
import com.evdano.moysklad.mobile.view.stock.StockFragmentType2;
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity;
import com.evdano.moysklad.mobile.view.tasks.TasksFragment;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ProfileProvider;
import zendesk.chat.Providers;
import zendesk.chat.VisitorInfo;
import zendesk.classic.messaging.MessagingActivity;

/**
 * Each of the mode-dependent fields below is set in onCreate, so calls that use drawerLayout or
 * leftDrawer assume drawer mode.
 */
public class MainActivity extends BaseAppActivity implements NavigationView.OnNavigationItemSelectedListener, MainActivityInterface {
    /**
     * Intent extra key holding a content code. Any value of 0 or more both selects the content and
     * switches the activity to single-content mode.
     */
    public static final String ARG_FRAGMENT_TO_SHOW = "fragmentToShow";
    /**
     * Content codes understood by showContent. Any other value makes showContent return without
     * changing the screen or the stored selection's fragment.
     */
    public static final int CONTENT_DASHBOARD = 0;
    public static final int CONTENT_STOCK = 1;
    public static final int CONTENT_DOCS = 2;
    public static final int CONTENT_COUNTERPARTY = 3;
    public static final int CONTENT_TASK = 4;
    public static final int CONTENT_MONETARY_DOCS = 5;
    public static final int CONTENT_NOTIFICATIONS = 6;
    public static final int CONTENT_USER_ACCOUNT = 7;

    /**
     * Extra put on this activity's own intent once the notification intent has been forwarded, so
     * later showContent calls don't start it again.
     */
    private static final String IS_INTENT_DONE = "Done";
    /**
     * Request codes for started activities. REQUEST_LOGOUT is also passed as the code of the
     * notification permission request in onCreate.
     */
    protected static final int REQUEST_LOGOUT = 0;
    protected static final int REQUEST_OPEN_TASK_VIEW = 1;

    /**
     * Id of the last drawer item handled by onSelectableMenu. It starts at 0, so the first tap on
     * any selectable item is always handled.
     */
    private int mLastItem = 0;
    /**
     * Last content code passed to showContent, replayed by onResume when a fragment commit had
     * failed.
     */
    private int mSelectedContentType = 0;

    /**
     * Set when a fragment transaction threw IllegalStateException. It is cleared and acted on in
     * onResume.
     */
    private boolean mShowContentOnResume = false;
    /**
     * True in drawer mode. It decides whether the home button opens the drawer and whether back
     * sends the task to the background or finishes.
     */
    private boolean shouldMoveTaskToBack = true;

    /**
     * Assigned only in drawer mode and null in single-content mode; onBackPressed checks
     * drawerLayout for null for that reason.
     */
    private DrawerLayout drawerLayout;
    private NavigationView leftDrawer;
    /**
     * Fragment last committed successfully, compared by equals to skip replacing a fragment with
     * itself.
     */
    private Fragment currentFragment;

    /**
     * Stock, counterparty and task fragments are created lazily once and reused. Document and
     * monetary fragments are rebuilt by onSelectableMenu before each showContent call.
     */
    private CounterpartyListFragment counterpartyFragment;
    private StockFragmentType2 stockFragment;
    private DocumentsFragment docsFragment;
    private TasksFragment tasksFragment;
    private MonetaryDocumentsFragment monetaryDocumentsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Without a logged-in user, the activity opens the login screen and finishes; the return
        // skips all drawer and content setup.
        if (MoySkladApp.getCurrentUser() == null) {
            openLoginScreen();
            finish();
            return;
        }
        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar supportActionBar = getSupportActionBar();
        // A default of -1 means the extra is absent, which selects drawer mode.
        if (getIntent().getIntExtra(ARG_FRAGMENT_TO_SHOW, -1) >= 0) {
            shouldMoveTaskToBack = false;
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
        } else {
            leftDrawer = findViewById(R.id.navigation_view);
            drawerLayout = findViewById(R.id.drawerLayout);

            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            // The header is inflated without a parent and then attached as the drawer's header, so
            // its user login and name views can be filled in.
            View headerView = LayoutInflater.from(this).inflate(R.layout.drawer_header, null);
            leftDrawer.addHeaderView(headerView);
            leftDrawer.setNavigationItemSelectedListener(this);

            ((TextView) headerView.findViewById(R.id.tv_user_login)).setText(MoySkladApp.getCurrentUser().getUid());
            ((TextView) headerView.findViewById(R.id.tv_user_name)).setText(MoySkladApp.getCurrentUser().getShortFio());

            // Dashboard is pre-checked because chooseAndShowContent shows CONTENT_DASHBOARD when
            // no extra is given.
            leftDrawer.getMenu().findItem(R.id.drawer_btn_dashboard).setChecked(true);

            // Menu items are hidden, not disabled, when the user lacks the matching view
            // permission.
            if (!PermissionUtils.checkViewMonetaryDocumentsPermissions()) {
                leftDrawer.getMenu().findItem(R.id.drawer_btn_doc4).setVisible(false);
            }

            if (!PermissionUtils.checkViewTasksPermission()) {
                leftDrawer.getMenu().findItem(R.id.drawer_btn_tsk).setVisible(false);
            }
        }
        chooseAndShowContent();
        // On Android 13 and later, if notifications are off, POST_NOTIFICATIONS is requested; both
        // branches make the identical request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_LOGOUT);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_LOGOUT);
            }
        }
    }

    /**
     * Reads the content code from the current intent. For example, an extra of 4 shows tasks, and
     * a missing extra (read as -1) falls back to the dashboard.
     */
    private void chooseAndShowContent() {
        if (getIntent().getIntExtra(ARG_FRAGMENT_TO_SHOW, -1) >= 0) {
            showContent(getIntent().getExtras().getInt(ARG_FRAGMENT_TO_SHOW));
        } else {
            showContent(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent must replace the stored one before chooseAndShowContent, because both it
        // and rebuildAndStartNotificationIntent read getIntent().
        setIntent(intent);
        chooseAndShowContent();
    }

    /**
     * Stores the code, resolves the target fragment and title, commits a fade replace into
     * content_frame, then forwards a pending notification intent.
     */
    public void showContent(int contentType) {
        mSelectedContentType = contentType;
        BaseFragment targetFragment;

        // Dashboard, notifications and user account get a new fragment on every call, so the
        // equality check below never skips them.
        switch (contentType) {
            case CONTENT_DASHBOARD:
                targetFragment = new DashboardPagerFragment();
                setTitle(getString(R.string.main_dashboard_title));
                break;
            case CONTENT_STOCK:
                if (stockFragment == null) {
                    stockFragment = new StockFragmentType2();
                }
                targetFragment = stockFragment;
                setTitle(getString(R.string.main_stock_title));
                break;
            // Uses whatever docsFragment onSelectableMenu last built; the title is set there too,
            // since this case sets none.
            case CONTENT_DOCS:
                targetFragment = docsFragment;
                break;
            case CONTENT_COUNTERPARTY:
                if (counterpartyFragment == null) {
                    counterpartyFragment = new CounterpartyListFragment();
                }
                targetFragment = counterpartyFragment;
                setTitle(getString(R.string.main_counterparty_title));
                break;
            case CONTENT_TASK:
                if (tasksFragment == null) {
                    tasksFragment = new TasksFragment();
                }
                targetFragment = tasksFragment;
                setTitle(getString(R.string.main_task_title));
                break;
            case CONTENT_MONETARY_DOCS:
                targetFragment = monetaryDocumentsFragment;
                break;
            case CONTENT_NOTIFICATIONS:
                targetFragment = new NotificationsFeedFragment();
                setTitle(R.string.main_notifications_feed_title);
                break;
            case CONTENT_USER_ACCOUNT:
                targetFragment = new UserAccountFragment();
                setTitle(getString(R.string.main_user_account_title));
                break;
            default:
                return;
        }
        // Returning here also skips rebuildAndStartNotificationIntent when the requested fragment
        // is already shown.
        if (currentFragment != null && currentFragment.equals(targetFragment)) {
            return;
        }
        // commit throws IllegalStateException after the activity's state has been saved; the flag
        // makes onResume retry with mSelectedContentType.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
            transaction.replace(R.id.content_frame, targetFragment);
            transaction.commit();
            // currentFragment changes only after a successful commit, so a failed commit is not
            // mistaken for the shown fragment on retry.
            currentFragment = targetFragment;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mShowContentOnResume = true;
        }
        // Runs whether or not the commit succeeded.
        rebuildAndStartNotificationIntent();
    }

    // starts the activity from the notification intent only once, marked by the "Done" extra
    private void rebuildAndStartNotificationIntent() {
        // Acts only when a nested notificationIntent extra exists and the Done marker is absent.
        // The target class comes from its activityClass extra and all its extras are copied over.
        if (getIntent().getParcelableExtra("notificationIntent") != null && !getIntent().hasExtra(IS_INTENT_DONE)) {
            Intent notificationIntent = getIntent().getParcelableExtra("notificationIntent");

            Class activityClass = (Class) notificationIntent.getSerializableExtra("activityClass");
            Intent intent = new Intent(getApplicationContext(), activityClass);
            intent.putExtras(notificationIntent);

            // The marker is written to the stored intent before starting, so repeated showContent
            // calls from menu taps or onResume don't start the same activity again.
            getIntent().putExtra(IS_INTENT_DONE, true);

            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared first because showContent sets it again if the commit fails once
        // more.
        if (mShowContentOnResume) {
            mShowContentOnResume = false;
            showContent(mSelectedContentType);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // In drawer mode the home button opens the drawer; in single-content mode it acts as back.
        if (id == android.R.id.home) {
            if (shouldMoveTaskToBack) {
                drawerLayout.openDrawer(Gravity.START);
            } else {
                onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first and consumes the back press.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(leftDrawer)) {
            drawerLayout.closeDrawer(leftDrawer);
            return;
        }
        // Drawer mode moves the whole task to the background, keeping this activity alive;
        // single-content mode finishes it.
        if (shouldMoveTaskToBack) {
            moveTaskToBack(true);
        } else {
            finish();
        }
    }

    /**
     * items of group5 are handled separately and don't change the selected content
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // group5 items run an action without changing content. Tapping the already selected item
        // returns false and does nothing.
        if (menuItem.getGroupId() == R.id.group5) {
            drawerLayout.closeDrawers();
            return onNonSelectableMenu(menuItem);
        } else if (mLastItem != menuItem.getItemId()) {
            return onSelectableMenu(menuItem);
        }

        return false;
    }

    /**
     * menu elements which don't change activity state (e.g. open support chat)
     */
    private boolean onNonSelectableMenu(final MenuItem menuItem) {
        // Only the support item has an action; any other group5 item is ignored but still reported
        // as handled.
        switch (menuItem.getItemId()) {
            case R.id.drawer_btn_support:
                startChatActivity();
                break;
        }
        return true;
    }

    @Override
    public void logout() {
        // The saved user name is kept for the login form while the stored password is blanked.
        SecurePreferences.Editor editor = new SecurePreferences(this).edit();

        if (CurrentUser.INSTANCE.getAuth() != null) {
            editor.putString("user", CurrentUser.INSTANCE.getAuth().user);
        }
        editor.putString("password", "");
        editor.apply();

        // The in-memory session, stored token and the per-user filter and sorting maps are all
        // reset before the login screen is opened.
        CurrentUser.INSTANCE.setUnlogged();
        AppPreferences preferences = new AppPreferences(this);
        preferences.setToken(null);
        CurrentUser.INSTANCE.getFiltersMap().clear();
        CurrentUser.INSTANCE.getSortingsMap().clear();

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivityForResult(intent, REQUEST_LOGOUT);
        finish();
    }

    private boolean onSelectableMenu(@NonNull final MenuItem menuItem) {
        // The item is checked and the drawer closed before the content switch so the drawer
        // reflects the new selection.
        menuItem.setChecked(true);
        drawerLayout.closeDrawers();

        switch (menuItem.getItemId()) {
            case R.id.drawer_btn_dashboard:
                showContent(CONTENT_DASHBOARD);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_dashboard));
                break;
            case R.id.drawer_btn_goods:
                showContent(CONTENT_STOCK);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_products));
                break;
            // Tasks is the only selectable item here that sends no analytics event.
            case R.id.drawer_btn_tsk:
                showContent(CONTENT_TASK);
                break;
            // Each document item builds a new DocumentsFragment for its entity type and sets the
            // title itself. Because the instance is new, showContent always replaces even when the
            // same document type is tapped again via another route.
            case R.id.drawer_btn_doc1:
                docsFragment = DocumentsFragment.newInstance(EntityType.CUSTOMER_ORDER);
                setTitle(getString(R.string.main_customer_order_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_sales_orders));
                break;
            case R.id.drawer_btn_doc2:
                docsFragment = DocumentsFragment.newInstance(EntityType.INVOICE_OUT);
                setTitle(getString(R.string.main_invoice_out_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_sales_invoices));
                break;
            case R.id.drawer_btn_doc3:
                docsFragment = DocumentsFragment.newInstance(EntityType.DEMAND);
                setTitle(getString(R.string.main_demand_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_sales_demands));
                break;
            case R.id.drawer_btn_doc4:
                monetaryDocumentsFragment = MonetaryDocumentsFragment.newInstance();
                setTitle(getString(R.string.main_payment_title));
                showContent(CONTENT_MONETARY_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_payment_docs));
                break;
            case R.id.drawer_btn_counterparty:
                showContent(CONTENT_COUNTERPARTY);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_counterparty));
                Analytics.getInstance().sendCounterpartyEvent(getString(R.string.crashlytics_event_operation_list));
                break;
            case R.id.drawer_btn_sales_return:
                docsFragment = DocumentsFragment.newInstance(EntityType.SALES_RETURN);
                setTitle(R.string.main_sales_return_title);
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_sales_returns));
                break;
            case R.id.purchase_drawer_btn_doc3:
                docsFragment = DocumentsFragment.newInstance(EntityType.SUPPLY);
                setTitle(getString(R.string.main_supply_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_supply));
                break;
            case R.id.purchase_drawer_btn_doc1:
                docsFragment = DocumentsFragment.newInstance(EntityType.PURCHASE_ORDER);
                setTitle(getString(R.string.main_purchase_order_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_purchase_order));
                break;
            case R.id.purchase_drawer_btn_invoicein:
                docsFragment = DocumentsFragment.newInstance(EntityType.INVOICE_IN);
                setTitle(getString(R.string.main_invoice_in_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_orders_invoiсein));
                break;
            case R.id.store_drawer_btn_doc4:
                docsFragment = DocumentsFragment.newInstance(EntityType.MOVE);
                setTitle(getString(R.string.all_move_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_move));
                break;
            case R.id.store_drawer_btn_enter:
                docsFragment = DocumentsFragment.newInstance(EntityType.ENTER);
                setTitle(getString(R.string.main_enter_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_enter));
                break;
            case R.id.store_drawer_btn_loss:
                docsFragment = DocumentsFragment.newInstance(EntityType.LOSS);
                setTitle(getString(R.string.main_loss_title));
                showContent(CONTENT_DOCS);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_loss));
                break;
            case R.id.store_drawer_btn_doc5:
                docsFragment = DocumentsFragment.newInstance(EntityType.INVENTORY);
                setTitle(getString(R.string.main_inventory_title));
                showContent(CONTENT_DOCS);
                // Inventory reports an inventory list event instead of a menu event.
                Analytics.getInstance().sendInventoryEvent(AnalyticConstants.InventoryEvent.LIST);
                break;
            case R.id.drawer_btn_notifications:
                showContent(CONTENT_NOTIFICATIONS);
                Analytics.getInstance().sendNotificationEvent(AnalyticConstants.NotificationFeedEvent.SHOWLIST, null, null);
                break;
            case R.id.drawer_btn_user_account:
                showContent(CONTENT_USER_ACCOUNT);
                Analytics.getInstance().sendMenuEvent(getString(R.string.crashlytics_event_type_user_account));
                break;
        }
        // Recorded even when the item id matched no case, which blocks an immediate repeat tap on
        // it.
        mLastItem = menuItem.getItemId();
        return true;
    }

    //region support
    private void startChatActivity() {
        // The chat opens only when the chat SDK returns providers and a current user exists;
        // otherwise the tap does nothing.
        Providers providers = Chat.INSTANCE.providers();
        Employee profile = MoySkladApp.getCurrentUser();
        // The account part of the user id is sent to support, and stays null when the id is
        // missing.
        String account = profile != null && profile.getUid() != null ? getAccountName(profile.getUid()) : null;

        if (providers != null && profile != null) {
            ProfileProvider profileProvider = providers.profileProvider();
            // Visitor name, email and phone come from the current employee; the null argument
            // means no completion callback.
            profileProvider.setVisitorInfo(VisitorInfo.builder()
                            .withName(profile.getName())
                            .withEmail(profile.getEmail())
                            .withPhoneNumber(profile.getPhone())
                            .build()
                    , null);
            profileProvider.setVisitorNote(getAccountNote(account));

            // The pre-chat form is turned off because visitor details are already filled in above.
            ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                    .withPreChatFormEnabled(false)
                    .build();

            MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .show(this, chatConfiguration);
        }
    }

    /**
     * Splits on "@" and returns the part after the first one. A login of the form name@account
     * yields account, while a login without "@" yields an empty string.
     */
    private String getAccountName(String login) {
        final String EMAIL_DELIMETER = "@";
        String[] groups = login.split(EMAIL_DELIMETER);
        return groups.length > 1 ? groups[1] : "";
    }

    /**
     * Builds a newline-separated note of labelled lines: account name, the app version from a
     * fixed literal, and the OS release with its label parts from resources.
     */
    private String getAccountNote(String accountName) {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.help_chat_data_account));
        builder.append(accountName).append("\n");
        builder.append(getString(R.string.help_chat_data_app_version));
        builder.append("3.104.1").append("\n");
        builder.append(getString(R.string.help_chat_data_os_version));
        builder.append(getString(R.string.help_chat_data_os_version_constant_part));
        builder.append(android.os.Build.VERSION.RELEASE);
        return builder.toString();
    }
    //endregion

    @Override
    public void openNotificationsSettingsScreen() {
        startActivity(new Intent(this, NotificationSettingsActivity.class));
    }

    @Override
    public void openTaskViewScreen(IntentPayload payload) {
        // The payload travels as a Serializable under "activity_payload", and the result comes
        // back under REQUEST_OPEN_TASK_VIEW.
        Intent intent = new Intent(this, TaskViewActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("activity_payload", payload);
        intent.putExtras(args);
        startActivityForResult(intent, REQUEST_OPEN_TASK_VIEW);
    }
}
