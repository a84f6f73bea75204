token symbol [A-Za-z_][A-Za-z0-9_]*
Pattern := TaggedPattern
Pattern := TypedBindPattern
TaggedPattern := symbol OptionalTagging
TypedBindPattern := symbol ':' symbol
OptionalTagging :=
OptionalTagging := '(' PatternLinks ')'
OptionalTagging := '@' symbol WithWholeTagging
WithWholeTagging := '(' PatternLinks ')'
WithWholeTagging := ':' symbol '(' PatternLinks ')'
PatternLinks :=
PatternLinks := symbol '=' Pattern PatternLinks
