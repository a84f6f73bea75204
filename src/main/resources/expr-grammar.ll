token symbol [A-Za-z_][A-Za-z0-9_]*
token number [0-9]+
token string "[^"]*"
Expr := ChainedExpr
Expr := 'new' symbol SimpleExprList
ChainedExpr := NestedExpr ContinuingExpr
NestedExpr := SimpleExpr Invocations
ContinuingExpr :=
Invocations :=
SimpleExprList :=
SimpleExprList := SimpleExpr SimpleExprList
SimpleExpr := symbol
SimpleExpr := number
SimpleExpr := string
