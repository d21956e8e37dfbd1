package account

/**
 * A robot's binding; nothing reads its contents yet.
 */
class BindInfo
